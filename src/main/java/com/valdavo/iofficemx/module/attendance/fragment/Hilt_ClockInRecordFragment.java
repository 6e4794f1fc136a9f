/*
 * Gives a paged list fragment Hilt dependency support through a FragmentComponentManager that is
 * built lazily and then reused. On attach, initializeComponentContext wraps the host context once.
 * inject then hands the fragment, cast to ClockInRecordFragment, to the component viewed as a
 * ClockInRecordListener. getContext, onGetLayoutInflater and the default view model factory all
 * route through the component, so inflated views and view models see it. getContext returns null
 * while the fragment has no base context, unless the fix flag was set.
 */
package com.valdavo.iofficemx.module.attendance.fragment;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.attendance.listener.ClockInRecordListener;

public abstract class Hilt_ClockInRecordFragment<T, V extends PageListViewModel<T>>
    extends PageListFragment<T, V>
    implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  /**
   * Stays false until the first initializeComponentContext, so until then getContext returns null
   * whenever the base context is missing.
   */
  public boolean disableGetContextFix;

  /**
   * This component holder is retained so that the generated component is not recreated
   * unnecessarily. See {@link #componentManager()}.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * @return the component manager for this fragment
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets this unsynchronized read skip the lock once
    // the manager is set, and the second check under the lock stops two threads from each creating
    // one.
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
   * Creates a new component manager {@link FragmentComponentManager}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * {@inheritDoc}
   *
   * <p>Returns {@code null} while {@code super.getContext()} is {@code null}, unless the fix is
   * disabled; otherwise returns the component context.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that Hilt can take part in creating view models for this
    // fragment.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Wraps the base context once and records whether the get-context fix is disabled.
   */
  public final void initializeComponentContext() {
    // Only the first call wraps the context; later attaches reuse the same wrapper, which is why
    // onAttach(Activity) checks that the activity still matches.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Inject this Fragment if not already injected.
   */
  public void inject() {
    // Both onAttach overloads call inject, and this flag keeps the listener call to once per
    // fragment instance even when both run.
    if (!injected) {
      injected = true;
      ((ClockInRecordListener) generatedComponent()).onClockInRecordChanged(
          (ClockInRecordFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater makes views inflated for this fragment get the component-aware
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** Attachment through an Activity. */
  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initializeComponentContext: on the first attach it is null and the check passes;
    // afterwards the activity found from the wrapper must be the one passed in, or checkState
    // fails with the message below.
    ContextWrapper contextWrapper = componentContext;
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        /* errorMessage= */ "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    inject();
  }
}
