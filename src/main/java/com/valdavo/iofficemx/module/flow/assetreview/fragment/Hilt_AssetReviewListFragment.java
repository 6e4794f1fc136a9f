/*
 * Ties a paged-list fragment into Hilt so that its fields are injected when it attaches and its
 * context, layout inflater and default ViewModel factory all come from the fragment's component.
 * The component manager is built lazily on first use, and generatedComponent() goes through it.
 * Attaching runs three steps in order: the superclass attach, then creating the component context
 * wrapper once, then injecting once. Both onAttach overloads run this sequence, so the shared
 * flags make repeated attaches harmless.
 */
package com.valdavo.iofficemx.module.flow.assetreview.fragment;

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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import injection.AssetReviewListFragment_GeneratedInjector;

public abstract class Hilt_AssetReviewListFragment<T, V extends PageListViewModel<T>>
    extends PageListFragment<T, V> implements GeneratedComponentManager<Object> {
  /**
   * Wrapper around the host context that the fragment's component produces. It stays null until
   * the first attach, and later attaches reuse it.
   */
  public ContextWrapper componentContext;

  /**
   * Read from the base context when the wrapper is first built. While it is false, getContext()
   * returns null whenever the fragment has no host context.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so that the unlocked null check in componentManager() sees a manager that was fully
   * built on another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  // Set to true after the fragment injects itself in onAttach(Context) or
  // onAttach(Activity), whichever is called first.
  public boolean injected = false;

  /**
   * @return The component manager, created lazily on first use.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the first check skips the lock once the manager exists, and the
    // second check stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager for this fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When the host context is gone, for example after detach, this returns null rather than the
    // stale wrapper, unless the fix flag was disabled when the wrapper was first built.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the superclass factory as the fallback, so ViewModels are still created when Hilt's
    // factory does not handle them.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Runs at most once. It relies on super.getContext() being non-null, which is why both attach
    // paths call super.onAttach first.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects the fragment once; called by {@code onAttach(Activity)} and {@code onAttach(Context)}.
   */
  public void inject() {
    if (!injected) {
      // The flag is set before injection starts, so the second onAttach overload that runs during
      // the same attach does not inject again.
      injected = true;
      ((AssetReviewListFragment_GeneratedInjector) generatedComponent())
          .inject(UnsafeCasts.<AssetReviewListFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The superclass attach has to run first so that super.getContext() is available to
    // initializeComponentContext.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's context so that views inflated by this fragment resolve their context
    // through the fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // If the fragment is attached a second time to a different activity, this fails instead of
    // reusing a wrapper bound to the old activity.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
