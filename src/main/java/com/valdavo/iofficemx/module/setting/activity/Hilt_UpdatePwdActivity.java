/*
 * Base class for UpdatePwdActivity that injects its dependencies when a context becomes available.
 * The constructor registers a context-available listener that calls injectActivity. injectActivity
 * fetches the component through activityComponentManager, which creates it lazily, casts it to
 * UpdatePwdActivity_GeneratedInjector and injects this instance. The injected flag allows only one
 * injection, and componentManagerLock guards the single creation of the component manager. The
 * default view-model factory is wrapped through DefaultViewModelFactories.
 */
package com.valdavo.iofficemx.module.setting.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UpdatePwdActivity extends BaseActivity implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked first check in activityComponentManager sees a fully built
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_UpdatePwdActivity() {
    super();
    // Registered in the constructor so the listener is present before the context is available.
    _registerListener();
  }

  public final void _registerListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_UpdatePwdActivity.this.injectActivity();
      }
    });
  }

  public GeneratedComponentManager componentManager() {
    return activityComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager activityComponentManager() {
    // Checked again under the lock so that concurrent first calls create only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectActivity() {
    if (!injected) {
      // Setting the flag first makes later calls return without injecting.
      injected = true;
      ((UpdatePwdActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<UpdatePwdActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
