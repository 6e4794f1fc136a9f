/*
 * Adds field injection to CirculationAddUpActivity. The constructor registers a listener that
 * calls inject once a context is available. inject fetches the activity's component, which
 * componentManager builds lazily, and hands the activity to it. getDefaultViewModelProviderFactory
 * wraps the parent's factory in Hilt's activity factory.
 */
package com.valdavo.iofficemx.module.circulation.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import di.CirculationAddUpComponent;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CirculationAddUpActivity extends BaseActivity implements GeneratedComponentManager {
  /**
   * Volatile, so that a manager built inside the lock is visible to threads reading it in the
   * unlocked first check of componentManager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CirculationAddUpActivity() {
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
    // The second null check under the lock stops two threads that both saw null from creating two
    // managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
      // The flag is set before injecting, so any later call, from the listener or elsewhere, does
      // nothing.
      injected = true;
      ((CirculationAddUpComponent) generatedComponent())
          .inject((CirculationAddUpActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
