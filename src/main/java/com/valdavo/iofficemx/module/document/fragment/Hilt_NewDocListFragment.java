/*
 * Connects a paged list fragment to Hilt dependency injection. On attach it wraps the host context
 * in a component-aware wrapper, then injects the fragment once through a FragmentComponentManager
 * that is created lazily. getContext and the layout inflater both hand out that wrapped context.
 * The default ViewModel factory is routed through Hilt's fragment factory.
 */
package com.valdavo.iofficemx.module.document.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.PageListFragment;
import com.valdavo.iofficemx.common.base.PageListViewModel;

import di.NewDocListFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NewDocListFragment<T,V extends PageListViewModel<T>> extends PageListFragment<T,V> implements GeneratedComponentManager {

  /**
   * Wrapper around the host context, built once and kept; null until the first attach or the first
   * getContext call with a host.
   */
  public ContextWrapper componentContext;
  /**
   * Taken from the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper
   * even after super.getContext() becomes null.
   */
  public boolean hasWrappedContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();
  public boolean injected = false;

  /**
   * Double-checked locking: the unlocked read skips the lock once the manager exists, volatile
   * makes the stored manager visible to other threads, and the second check under the lock stops
   * two threads from each creating one.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // The component comes from the manager on first request; inject casts it to
    // NewDocListFragmentInjector.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only with no host context and the flag unset; otherwise it builds the wrapper
    // if needed so every caller gets the same one.
    if (super.getContext() == null && !hasWrappedContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the superclass factory and uses it for ViewModels Hilt does
    // not provide.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Built only once, so a second onAttach keeps the first wrapper and the flag read at that
    // time.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasWrappedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater so views this fragment inflates see the component context rather than the
    // bare host.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    // Both onAttach overloads call inject; the flag, set before the call, keeps injection to a
    // single run.
    if (!injected) {
      injected = true;
      ((NewDocListFragmentInjector) generatedComponent()).injectNewDocListFragment(
          (NewDocListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper componentContext = this.componentContext;
    // A re-attach must be to the same activity the existing wrapper points at; a different
    // activity fails this check with IllegalStateException.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }
}
