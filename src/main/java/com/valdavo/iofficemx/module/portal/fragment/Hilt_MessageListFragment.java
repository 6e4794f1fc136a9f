/*
 * Adds Hilt injection to MessageListFragment, a DesignListBaseFragment over item type T. Each
 * onAttach overload wraps the host context a single time and then injects through
 * MessageListInjector, obtained from a component manager built on first request. The overridden
 * getContext, layout inflater and ViewModel factory all depend on that component, so injected
 * fields are ready only once onAttach has run.
 */
package com.valdavo.iofficemx.module.portal.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.DesignListBaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.portal.binding.MessageListInjector;

public abstract class Hilt_MessageListFragment<T> extends DesignListBaseFragment<T> implements GeneratedComponentManager {
  /**
   * Volatile so that the lock-free null check in componentManager observes a fully built manager.
   */
  public volatile FragmentComponentManager cachedComponentManager;

  public final Object componentLock = new Object();

  /**
   * Set ahead of injection, so a second onAttach skips injecting.
   */
  public boolean injected = false;

  /**
   * Null until wrapped for the first time; the shown code never clears it, so the first wrapper
   * stays in use.
   */
  public ContextWrapper wrappedContext;

  public boolean contextIsHilt;

  @Override
  public Context getContext() {
    // Returns null before attach. contextIsHilt is only set together with the wrapper, so when it
    // is true the saved wrapper comes back even without a base context.
    if (super.getContext() == null && !contextIsHilt) {
      return null;
    }
    initializeComponentContext();
    return wrappedContext;
  }

  // Lazily creates the component manager, double-checked under componentLock.
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates a new instance of the component manager for this fragment.
   *
   * <p>Override this to create the component manager with custom logic.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Wraps the base context only once.
  public final void initializeComponentContext() {
    if (wrappedContext == null) {
      wrappedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed from the same base context in the same step as the wrapper, so the two are always
      // set together.
      contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Injects the concrete fragment at most once.
  public void inject() {
    if (!injected) {
      injected = true;
      ((MessageListInjector) generatedComponent()).inject((MessageListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // The wrapper is created first, so getContext already returns it while injection runs.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with this message if the stored wrapper belongs to a different activity, e.g. a
    // retained fragment re-attached elsewhere.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * inject casts this to MessageListInjector, so the component must implement that interface.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Hilt-aware factory that keeps the superclass factory as its fallback.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Re-wraps each inflater so views inflated from it carry a context tied to this fragment's
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
