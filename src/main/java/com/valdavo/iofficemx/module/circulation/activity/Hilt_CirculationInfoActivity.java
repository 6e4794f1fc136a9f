/*
 * Gives CirculationInfoActivity its injected fields. A context-available listener, registered in
 * the constructor, triggers inject. inject casts the lazily created component to
 * CirculationInfoComponent and passes the activity to it. The default ViewModel factory is Hilt's
 * activity factory wrapped around the parent's factory.
 */
package com.valdavo.iofficemx.module.circulation.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import di.CirculationInfoComponent;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CirculationInfoActivity extends BaseActivity implements GeneratedComponentManager {
  /**
   * Volatile, so that componentManager's lock-free first read sees a manager that another thread
   * built under the lock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CirculationInfoActivity() {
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
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Re-checked inside the lock so that two threads racing past the outer check still build
        // only one manager.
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
      // Setting the flag first makes inject run the component's inject at most once per instance.
      injected = true;
      ((CirculationInfoComponent) generatedComponent())
          .inject((CirculationInfoActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
