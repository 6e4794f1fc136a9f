/*
 * Base for a paged-list fragment that sets up Hilt injection when it attaches. On attach it wraps
 * the host context in a component-scoped ContextWrapper and then injects the fragment once,
 * through a component manager built lazily on first use. Both onAttach overloads run the same
 * steps in the same order: create the wrapper, then inject. getContext and onGetLayoutInflater
 * hand out wrapped contexts, so inflated views see this fragment's component. The default
 * ViewModel factory is routed through DefaultViewModelFactories.
 */
package com.valdavo.iofficemx.module.circulation.fragment;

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

import app.inject.circulation.FragmentComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * T is the list item type and V the paged-list ViewModel working on those items, both passed
 * through to PageListFragment.
 */
public abstract class Hilt_CirculationListFragment<T, V extends PageListViewModel<T>> extends PageListFragment<T, V> implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  public boolean disableContextWrapping;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking. The volatile field lets later calls skip the lock once a manager
   * exists, and the second check inside the lock stops two threads from both creating one.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
  public Context getContext() {
    // A detached fragment reports null unless the getContext fix is disabled. In that case the
    // cached wrapper is returned instead.
    if (super.getContext() == null && !disableContextWrapping) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Wraps super.getContext() rather than getContext(), which would call back into this
      // override. The fix flag is read in the same step, so both values are fixed at the first
      // attach.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextWrapping = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // Both onAttach overloads call inject, so this flag limits injection to one per instance.
    if (!injected) {
      injected = true;
      ((FragmentComponent) generatedComponent()).inject(UnsafeCasts.<CirculationListFragment>unsafeCast(this));
    }
  }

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
    // A wrapper kept from an earlier attach must belong to the same activity. Attaching to a
    // different activity fails with the given message.
    Preconditions.checkState(componentContext == null ||
        FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The parent inflater's context is wrapped, so views inflated by this fragment resolve against
    // its component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
