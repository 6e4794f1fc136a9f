/*
 * Base class for ScheduleIndexActivity that triggers Hilt field injection once the activity's
 * context is available. The constructor registers the listener that calls inject. inject obtains
 * the component from an ActivityComponentManager, created lazily on first use, and injects into
 * this instance cast to ScheduleIndexActivity. Hilt also supplies the default ViewModel factory,
 * built around the superclass factory.
 */
package com.valdavo.iofficemx.module.schedule.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import di.ScheduleIndexActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ScheduleIndexActivity extends BaseActivity implements GeneratedComponentManager {
  public Hilt_ScheduleIndexActivity() {
    // The listener must be registered before the context is attached; doing it in the constructor
    // guarantees that.
    addInjectionListener();
  }

  public final void addInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Makes inject idempotent: the second and later calls do nothing.
   */
  public boolean injected = false;

  /**
   * Returns the component manager for this activity.
   */
  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  // Creates the component manager once, guarded by double-checked locking.
  public final ActivityComponentManager lazyComponentManager() {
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
   * Creates the component manager for this activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Marking the activity as injected before calling the injector stops a nested call from
      // injecting twice.
      injected = true;
      ((ScheduleIndexActivity_GeneratedInjector) generatedComponent()).inject((ScheduleIndexActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt wraps the superclass factory so it can create injected ViewModels and pass other
    // requests to the wrapped factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
