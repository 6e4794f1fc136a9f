/*
 * Base activity that wires the scheduling index screen into Hilt dependency injection. The
 * constructor registers a listener that calls inject as soon as a context is available. inject
 * casts the component to SchedulingIndexCallback and hands it the concrete activity.
 * obtainComponentManager creates the component manager on first use with double-checked locking.
 * The default ViewModel factory is wrapped so that ViewModels can also be created through Hilt.
 */
package com.valdavo.iofficemx.module.scheduling.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.hilt.component.SchedulingIndexCallback;

public abstract class Hilt_SchedulingIndexActivity extends BaseActivity implements GeneratedComponentManager {
  /**
   * The field is volatile so the unlocked first check in obtainComponentManager sees a fully built
   * manager from any thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * The flag is set before the injection call, so a repeated context callback finds it true and
   * skips injecting a second time.
   */
  public boolean injected = false;

  public Hilt_SchedulingIndexActivity() {
    // Registering in the constructor makes injection happen when the context becomes available,
    // before subclass code that uses injected fields runs.
    registerContextListener();
  }

  public GeneratedComponentManager componentManager() {
    return obtainComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return obtainComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SchedulingIndexActivity.this.inject();
      }
    });
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager obtainComponentManager() {
    // The second null check inside the lock stops two threads that both passed the first check
    // from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Injects the activity's dependencies once, through the generated component.
  public void inject() {
    if (!injected) {
      injected = true;
      ((SchedulingIndexCallback) generatedComponent()).onSchedulingIndex((SchedulingIndexActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
