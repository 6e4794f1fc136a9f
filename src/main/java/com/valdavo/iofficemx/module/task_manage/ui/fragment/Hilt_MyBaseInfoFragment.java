/*
 * Base fragment that supplies Dagger Hilt member injection for MyBaseInfoFragment, using the
 * fragment component cast to BaseInfoCallback and its bindBaseInfoFragment method. Both onAttach
 * overloads first build the wrapped component context and then call inject(), which acts only once
 * per instance. getContext and onGetLayoutInflater hand out context wrappers tied to this
 * fragment, so code using them reaches the fragment's Hilt component. The component manager is
 * created lazily under a lock and backs generatedComponent.
 */
package com.valdavo.iofficemx.module.task_manage.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import taskmanage.callback.BaseInfoCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyBaseInfoFragment extends BaseFragment implements GeneratedComponentManager {
  /**
   * Wrapper around the host's context for this fragment; built once in initializeComponentContext
   * and kept, even across later getContext calls.
   */
  public ContextWrapper componentContext;

  /**
   * Set from whether the fragment get-context fix is disabled; getContext uses it to decide
   * whether to keep returning the wrapper when the fragment has no context.
   */
  public boolean isHiltContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_MyBaseInfoFragment() {
  }

  /**
   * Double-checked locking on componentManagerLock, so only one FragmentComponentManager is made
   * even if threads race on first use.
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no underlying context (for example, before attach or after detach), returns null unless
    // isHiltContext is set, in which case the kept wrapper is returned.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
          /*fragment=*/ this,
          /*delegateFactory=*/ super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Only built while componentContext is null, so a second attach reuses the first wrapper
      // instead of replacing it.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Sets the flag before injecting so that the calls from both onAttach overloads inject only
   * once.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((BaseInfoCallback) generatedComponent()).bindBaseInfoFragment(UnsafeCasts.<MyBaseInfoFragment>unsafeCast(this));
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
    // Each call wraps the superclass inflater's context, so views inflated through it get a
    // context linked to this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), /* fragment= */ this)
    );
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The kept componentContext refers to the first activity; attaching to a different activity
    // would leave it pointing at the old one, so this throws instead.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
