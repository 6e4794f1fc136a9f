/*
 * Adds Hilt injection to InformationFragment, a LazyLoadFragment. Either onAttach overload wraps
 * the host context once and then injects through InformationInjector, which comes from a component
 * manager built on first use. getContext, the layout inflater and the ViewModel factory all hand
 * out objects tied to that component, so injected members are ready only after onAttach.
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

import com.valdavo.iofficemx.common.widget.LazyLoadFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.portal.binding.InformationInjector;

public abstract class Hilt_InformationFragment extends LazyLoadFragment implements GeneratedComponentManager {
  /**
   * Volatile so the unlocked first check in componentManager sees a fully built manager once
   * another thread has stored it.
   */
  public volatile FragmentComponentManager cachedComponentManager;

  public final Object componentLock = new Object();

  /**
   * Set before injecting, so a repeated onAttach never injects twice.
   */
  public boolean injected = false;

  /**
   * Null until the first wrap; the shown code never clears it, so later calls reuse the first
   * wrapper.
   */
  public ContextWrapper wrappedContext;

  public boolean contextIsHilt;

  @Override
  public Context getContext() {
    // Returns null before attach. contextIsHilt is only ever set together with the wrapper, so
    // when it is true the existing wrapper is returned even without a base context.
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
      // Read from the same base context in the same step as the wrapper, so the two fields are
      // always set together.
      contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Injects the concrete fragment at most once.
  public void inject() {
    if (!injected) {
      injected = true;
      ((InformationInjector) generatedComponent()).inject((InformationFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Wrapping runs first, so getContext already returns the wrapper while injection runs.
   */
  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with this message if a wrapper already exists for a different activity, e.g. a
    // retained fragment re-attached to a new host.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * inject casts this result to InformationInjector, so the component must implement that
   * interface.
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
    // Each inflater is re-wrapped so that views inflated through it get a context tied to this
    // fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
