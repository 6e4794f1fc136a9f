/*
 * Base activity that injects UpdateInfoActivity's members with Hilt. Its constructor adds a
 * context-available listener that calls injectMembers. injectMembers casts the component to
 * UpdateInfoActivityInjector and injects into this instance, guarded by the injected flag so a
 * repeat does nothing. getComponentManager creates the ActivityComponentManager on first use, and
 * getDefaultViewModelProviderFactory routes ViewModel creation through Hilt's activity factory
 * layered over the default one.
 */
package com.valdavo.iofficemx.module.addressbook.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.inject.addressbook.UpdateInfoActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UpdateInfoActivity extends BaseActivity implements GeneratedComponentManager {
  // Component manager holding this activity's component, created lazily.
  public volatile ActivityComponentManager managerInstance;

  /**
   * Guards the one-time creation of managerInstance in getComponentManager.
   */
  public final Object lock = new Object();

  /**
   * Flipped to true before injecting, so a repeated injectMembers call is a no-op.
   */
  public boolean injected = false;

  public Hilt_UpdateInfoActivity() {
    registerContextListener();
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory receives the superclass factory as its delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects the members as soon as a context is available.
  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectMembers();
      }
    });
  }

  public ActivityComponentManager createComponentManager() {
    // Invoked by getComponentManager under the lock while managerInstance is still null.
    return new ActivityComponentManager(this);
  }

  public void injectMembers() {
    if (!injected) {
      injected = true;
      ((UpdateInfoActivityInjector) this.generatedComponent()).inject((UpdateInfoActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  // Double-checked locking so the manager is created only once.
  public final ActivityComponentManager getComponentManager() {
    if (managerInstance == null) {
      synchronized (lock) {
        if (managerInstance == null) {
          managerInstance = createComponentManager();
        }
      }
    }
    return managerInstance;
  }
}
