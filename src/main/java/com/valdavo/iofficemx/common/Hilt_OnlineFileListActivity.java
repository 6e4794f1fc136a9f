/*
 * Supplies dependency injection for OnlineFileListActivity through Hilt's activity component. The
 * constructor registers a context-available listener, so inject() runs once the activity has a
 * context. inject() fetches the component from a lazily built ActivityComponentManager, casts it
 * to OnlineFileListActivityInjector and injects this activity into it. The injected flag keeps
 * this to one injection. View models from the default factory are routed through Hilt's activity
 * factory, which wraps the factory the base class would return.
 */
package com.valdavo.iofficemx.common;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.inject.onlinefile.OnlineFileListActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OnlineFileListActivity extends BaseActivity implements GeneratedComponentManager {

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_OnlineFileListActivity() {
    registerContextListener();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking. The volatile field lets the unlocked first check see a manager
   * published by another thread, and the second check inside the lock stops two threads from each
   * creating one.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a repeated context callback does not inject a
      // second time.
      injected = true;
      ((OnlineFileListActivityInjector) generatedComponent())
          .inject(((OnlineFileListActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }
}
