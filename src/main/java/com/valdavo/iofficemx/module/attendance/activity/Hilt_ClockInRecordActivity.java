/*
 * Injects ClockInRecordActivity through Hilt. The constructor registers a listener that calls
 * injectActivity once a context is available, and injectActivity asks the activity component for
 * ClockInRecordListener and passes this activity to onClockInRecord. The component manager behind
 * generatedComponent is created lazily and at most once.
 */
package com.valdavo.iofficemx.module.attendance.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.attendance.ClockInRecordListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ClockInRecordActivity extends BaseActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManagerHolder;

  public final Object componentLock = new Object();

  /**
   * Guards injectActivity so that repeated context callbacks inject only the first time.
   */
  public boolean injected = false;

  public Hilt_ClockInRecordActivity() {
    this.registerContextListener();
  }

  /**
   * Provides access to the Hilt component manager.
   *
   * @return The component manager used to access the Hilt component.
   */
  public GeneratedComponentManager componentManager() {
    return this.obtainComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return this.obtainComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that Hilt can supply view models for this activity.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * Creates the component manager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectActivity() {
    if (!injected) {
      injected = true;
      ((ClockInRecordListener) generatedComponent()).onClockInRecord((ClockInRecordActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public final ActivityComponentManager obtainComponentManager() {
    // Double-checked locking: the volatile field makes a manager published by one thread visible
    // to the others, and componentLock keeps two threads from each creating one.
    if (componentManagerHolder == null) {
      synchronized (componentLock) {
        if (componentManagerHolder == null) {
          componentManagerHolder = createComponentManager();
        }
      }
    }
    return componentManagerHolder;
  }
}
