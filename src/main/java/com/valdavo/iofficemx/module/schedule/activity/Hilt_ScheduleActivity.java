package com.valdavo.iofficemx.module.schedule.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.a;

import di.ScheduleActivity_GeneratedInjector;

import sg.b_2;
import sg.d_2;

/**
 * Base for ScheduleActivity that injects its fields through the Hilt component when the activity's
 * context becomes available.
 */
public abstract class Hilt_ScheduleActivity extends BaseActivity implements b_2 {
  public Hilt_ScheduleActivity() {
    // Registered in the constructor so the listener exists before the context-available callback
    // fires.
    addInjectionListener();
  }

  public final void addInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * volatile is required for the double-checked locking below. Without it, another thread could
   * see a partly built manager.
   */
  public volatile a componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Ensures injection runs at most once, even if the context callback fires again.
   */
  public boolean injected = false;

  /**
   * Returns the component manager for this activity.
   */
  public b_2 componentManager() {
    return lazyComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  // Creates the component manager once, guarded by double-checked locking.
  public final a lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this activity.
   */
  public a createComponentManager() {
    return new a(this);
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a re-entrant call does nothing.
      injected = true;
      ((ScheduleActivity_GeneratedInjector) generatedComponent()).injectScheduleActivity((ScheduleActivity) d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qg.a.a(this, super.getDefaultViewModelProviderFactory());
  }
}
