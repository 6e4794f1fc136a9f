/*
 * Base activity that supplies Dagger Hilt member injection for InformDetailActivity and routes
 * default ViewModel creation through Hilt. The constructor registers a context-available listener,
 * so inject() runs as soon as the activity's context becomes available during creation. inject()
 * obtains the activity component from the lazily built component manager, casts it to
 * InformDetailActivityInjector and hands this activity to it.
 */
package com.valdavo.iofficemx.module.task_manage.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import app.inject.taskmanage.InformDetailActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_InformDetailActivity extends BaseActivity implements GeneratedComponentManager {
  /**
   * Set on first use by lazyComponentManager; volatile so the unlocked null check there sees a
   * fully built manager from another thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject() so injection happens at most once per instance, even if the context listener
   * fires again.
   */
  public boolean injected = false;

  public Hilt_InformDetailActivity() {
    super();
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
    // Wraps the superclass factory so ViewModels that Hilt knows are built by Hilt, while the rest
    // fall back to the superclass factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
          /*activity=*/ this,
          /*delegateFactory=*/ super.getDefaultViewModelProviderFactory());
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((InformDetailActivityInjector) generatedComponent()).inject(UnsafeCasts.<InformDetailActivity>unsafeCast(this));
    }
  }

  /**
   * Double-checked locking: the outer check skips the lock once the manager exists, and the inner
   * check stops two threads that both saw null from each creating one.
   */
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
}
