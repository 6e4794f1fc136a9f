/*
 * Injects ProcessDialogFragment through ProcessDialogFragmentInjector as this DialogFragment
 * attaches, using a lazily built FragmentComponentManager and a wrapper around the host context.
 * getContext and onGetLayoutInflater both hand out wrapped contexts. componentContext and injected
 * are never cleared, so a reattach reuses them and must target the same activity.
 */
package com.valdavo.iofficemx.module.flow.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flow.injection.ProcessDialogFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProcessDialogFragment extends DialogFragment implements
    GeneratedComponentManager {
  public boolean contextIsActivity;
  public ContextWrapper componentContext;
  public volatile FragmentComponentManager componentManagerCache;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The volatile field lets callers skip componentLock once the manager exists; the repeated null
   * check inside the lock stops two threads from each creating one.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Only the first call, made while componentContext is null, builds the wrapper and reads the
   * FragmentGetContextFix flag into contextIsActivity; later calls keep both values.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextIsActivity) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Because injected flips before inject runs, calling this from both onAttach overloads injects
   * only once; the cast of this to ProcessDialogFragment is unchecked.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((ProcessDialogFragmentInjector) generatedComponent()).inject(UnsafeCasts
          .<ProcessDialogFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Wraps the inflater returned by the superclass with this fragment's context wrapper, so dialog
   * views inflated here see that wrapper rather than the bare host context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /**
   * A non-null componentContext means an earlier attach already happened; checkState then fails if
   * that wrapper's activity differs from the new one.
   */
  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must not be re-attached to a different activity.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) ==
            activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
