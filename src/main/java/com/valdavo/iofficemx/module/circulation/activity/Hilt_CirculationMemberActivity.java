/*
 * Performs field injection for CirculationMemberActivity. The constructor adds a listener that
 * calls inject when a context becomes available. inject uses the component from the lazily created
 * ActivityComponentManager, cast to CirculationMemberComponent, to inject the activity.
 * getDefaultViewModelProviderFactory hands ViewModel creation to Hilt's activity factory, wrapping
 * the parent's one.
 */
package com.valdavo.iofficemx.module.circulation.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import di.CirculationMemberComponent;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CirculationMemberActivity extends BaseActivity implements GeneratedComponentManager {
  /**
   * Volatile, so that a manager published under the lock is seen by the unlocked first check in
   * componentManager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CirculationMemberActivity() {
    super();
    this._initHiltInternal();
  }

  public final void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so that concurrent first calls create a single manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      // Marking the flag first turns every call after the first into a no-op.
      injected = true;
      ((CirculationMemberComponent) generatedComponent())
          .inject((CirculationMemberActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
