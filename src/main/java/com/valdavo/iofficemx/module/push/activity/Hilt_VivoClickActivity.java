package com.valdavo.iofficemx.module.push.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.a;

import push.inject.VivoClickInjector;

import sg.b_2;
import sg.d_2;

/**
 * Base class that injects VivoClickActivity once its context is available.
 */
public abstract class Hilt_VivoClickActivity extends BaseActivity implements b_2 {
  /**
   * Volatile so the double-checked lock in lazyComponentManager hands other threads a fully built
   * manager.
   */
  public volatile a activityComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_VivoClickActivity() {
    super();
    // Registered in the constructor so injection runs as soon as a context is available.
    registerContextListener();
  }

  public b_2 componentManager() {
    return lazyComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory rather than replacing it, so super's factory is still used
    // underneath.
    return qg.a.a(this,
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

  public a createComponentManager() {
    return new a(this);
  }

  public void injectActivity() {
    // The flag limits injection to once, even if the listener fires again.
    if (injected) {
      return;
    }
    // Set before the inject call, so a failing inject is not retried.
    injected = true;
    ((VivoClickInjector) generatedComponent()).inject((VivoClickActivity) d_2.a(this));
  }

  // 双重检查锁，延迟创建组件管理器
  public final a lazyComponentManager() {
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
