/*
 * Base DialogFragment for a download dialog that is injected by Hilt when it attaches. It lazily
 * builds one FragmentComponentManager and wraps the host context in a component-scoped
 * ContextWrapper once. It then injects the dialog a single time through
 * DownloadDialogFragmentInjector. getContext, the layout inflater and the default ViewModel
 * factory all go through that component, so views and ViewModels created by the dialog see its
 * bindings.
 */
package com.valdavo.iofficemx.module.common;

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

import app.inject.download.DownloadDialogFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DownloadDialogFragment extends DialogFragment implements GeneratedComponentManager {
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
   * The unlocked check avoids locking once the manager exists. The locked re-check, read through
   * the volatile field, ensures only one manager is ever stored.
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
    // When the host context is gone, null is returned unless FragmentGetContextFix is disabled. In
    // that case the wrapper cached at the first attach is still returned.
    if (super.getContext() == null && !disableContextWrapping) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext() so this call does not re-enter the overridden getContext. The
      // wrapper and the fix flag are both set only on the first call.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextWrapping = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // The flag is set before calling into the component, and a second call from the other onAttach
    // overload then does nothing.
    if (!injected) {
      injected = true;
      ((DownloadDialogFragmentInjector) generatedComponent()).inject(UnsafeCasts.<DownloadDialogFragment>unsafeCast(this));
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
    // Checks that a wrapper from a previous attach belongs to this same activity, so a dialog kept
    // across activities is rejected.
    Preconditions.checkState(componentContext == null ||
        FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each inflater gets a fresh wrapper around the parent inflater's context, tied to this
    // dialog's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed to DefaultViewModelFactories, which supplies the factory
    // this dialog uses.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
