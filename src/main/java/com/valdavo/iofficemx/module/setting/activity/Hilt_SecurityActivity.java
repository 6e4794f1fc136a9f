/*
 * Base class for SecurityActivity that injects its dependencies once a context is available. The
 * constructor registers a context-available listener that calls injectActivity. injectActivity
 * obtains the lazily created component, casts it to SecurityActivity_GeneratedInjector and injects
 * this instance. The injected flag keeps this to a single run, and the component manager is built
 * at most once under componentManagerLock. getDefaultViewModelProviderFactory wraps the superclass
 * factory through DefaultViewModelFactories.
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

public abstract class Hilt_SecurityActivity extends BaseActivity implements GeneratedComponentManager {
  /**
   * Volatile so that a reader outside the lock sees a fully constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SecurityActivity() {
    super();
    // The listener must exist before the context becomes available, or injection would never run.
    _registerListener();
  }

  private void _registerListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SecurityActivity.this.injectActivity();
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
    // The second null check inside the lock stops two threads from each creating a manager.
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
      // Flag is set before injection, so any later call returns at once.
      injected = true;
      ((SecurityActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<SecurityActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
