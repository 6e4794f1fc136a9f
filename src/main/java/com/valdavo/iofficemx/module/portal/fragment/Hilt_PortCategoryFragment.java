/*
 * Adds Hilt injection to PortCategoryFragment, forwarding item type T and its PageListViewModel
 * type V to PageListFragment. On attach the host context is wrapped once and the fragment is
 * injected through PortCategoryInjector, which comes from a lazily built component manager.
 * getContext, onGetLayoutInflater and the default ViewModel factory all go through that component,
 * so injected members are valid only after onAttach.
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

import com.valdavo.iofficemx.common.base.PageListFragment;
import com.valdavo.iofficemx.common.base.PageListViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.portal.binding.PortCategoryInjector;

public abstract class Hilt_PortCategoryFragment<T, V extends PageListViewModel<T>> extends PageListFragment<T, V> implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked first check in componentManager sees a manager that is fully
   * constructed.
   */
  public volatile FragmentComponentManager cachedComponentManager;

  public final Object componentLock = new Object();

  /**
   * Marked before the inject call, so a repeated onAttach never injects again.
   */
  public boolean injected = false;

  /**
   * Null until the first wrap; it is never cleared in the shown code, so later calls keep the
   * first wrapper.
   */
  public ContextWrapper wrappedContext;

  public boolean contextIsHilt;

  @Override
  public Context getContext() {
    // Null before attach. contextIsHilt is set only with the wrapper, so when it is true the
    // stored wrapper is returned even though the base context is null.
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
      // Derived from the same base context in the same step as the wrapper, so both fields are set
      // together.
      contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Injects the concrete fragment at most once.
  public void inject() {
    if (!injected) {
      injected = true;
      ((PortCategoryInjector) generatedComponent()).inject((PortCategoryFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // Wrapping happens before injection, so getContext returns the wrapper during inject.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with this message when a wrapper exists for a different activity, e.g. a retained
    // fragment attached to a new host.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * inject casts this result to PortCategoryInjector, so the component must implement it.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Hilt-aware factory, with the superclass factory kept as its fallback for view models of type V
   * and others.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is re-wrapped so that inflated views see a context tied to this fragment's
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
