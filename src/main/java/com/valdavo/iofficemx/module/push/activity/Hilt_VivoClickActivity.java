/*
 * Wires Hilt injection into VivoClickActivity. The constructor adds a context-available listener
 * that calls injectActivity. injectActivity obtains the component from a lazily created
 * ActivityComponentManager, casts it to VivoClickInjector and injects this instance. The injected
 * flag keeps injection to a single pass, and the manager is created once under componentLock. The
 * default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.valdavo.iofficemx.module.push.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import push.inject.VivoClickInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects VivoClickActivity once its context is available.
 */
public abstract class Hilt_VivoClickActivity extends BaseActivity implements GeneratedComponentManager {
  /**
   * Volatile so the unsynchronized null check in lazyComponentManager never sees a half-built
   * manager.
   */
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_VivoClickActivity() {
    super();
    // Adding the listener in the constructor means it is present before the context is available.
    registerContextListener();
  }

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes this activity and the superclass factory to Hilt's DefaultViewModelFactories.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * Used only by lazyComponentManager, inside the lock.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectActivity() {
    if (injected) {
      return;
    }
    // Because the flag is set first, any later call returns early, even if inject throws.
    injected = true;
    ((VivoClickInjector) generatedComponent()).inject((VivoClickActivity) UnsafeCasts.unsafeCast(this));
  }

  // 双重检查锁，延迟创建组件管理器
  public final ActivityComponentManager lazyComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }
}
