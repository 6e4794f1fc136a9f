/*
 * Wires dependency injection into CirculationListActivity, which sits on
 * PagerSlidingTabsBaseActivity. Once the activity has a context, the listener added in the
 * constructor calls inject. inject obtains the component through the lazily built
 * ActivityComponentManager and injects the activity. ViewModels are created through Hilt's
 * activity factory, which wraps the parent's default.
 */
package com.valdavo.iofficemx.module.circulation.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.PagerSlidingTabsBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import di.CirculationListComponent;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CirculationListActivity extends PagerSlidingTabsBaseActivity implements GeneratedComponentManager {
  /**
   * Volatile, so the unlocked read in componentManager sees a manager built by another thread
   * inside the synchronized block.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CirculationListActivity() {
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
        // Only the thread that still finds null after taking the lock builds the manager, so
        // exactly one instance is kept.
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
      // The flag is set before the component call, so repeat calls return without injecting again.
      injected = true;
      ((CirculationListComponent) generatedComponent())
          .inject((CirculationListActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
