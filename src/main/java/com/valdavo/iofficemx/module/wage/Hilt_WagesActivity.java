/*
 * Base class for WagesActivity that wires in Hilt injection. The constructor registers a listener,
 * so that once the activity's context is available injectMembers asks the activity component to
 * inject the WagesActivity. The component manager is created lazily under componentManagerLock,
 * and the injected flag limits injection to one run. The default ViewModel factory is wrapped by
 * Hilt's activity factory.
 */
package com.valdavo.iofficemx.module.wage;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import wage.WagesActivityInjector;

public abstract class Hilt_WagesActivity extends BaseActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_WagesActivity() {
    // Register the context listener and get the notification after context is available.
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
    // The superclass factory is passed in as the default for Hilt's activity factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          injectMembers();
        }
      });
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists. The second
    // check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectMembers() {
    // Guards against a later context-available callback injecting a second time.
    if (!injected) {
      injected = true;
      ((WagesActivityInjector) generatedComponent()).injectWagesActivity((WagesActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public boolean injected = false;
}
