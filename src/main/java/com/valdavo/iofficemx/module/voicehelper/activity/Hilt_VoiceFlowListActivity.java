/*
 * Supplies Dagger Hilt member injection to the flow list screen built on DesignListBaseActivity.
 * When the activity gets its context, the listener from the constructor calls injectMembers.
 * injectMembers casts the component from a lazily built ActivityComponentManager to this screen's
 * injector and injects VoiceFlowListActivity. generatedComponent and the view-model factory go
 * through the same manager.
 */
package com.valdavo.iofficemx.module.voicehelper.activity;

import injection.Hilt_VoiceFlowListActivity_GeneratedInjector;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VoiceFlowListActivity<T> extends DesignListBaseActivity<T> implements GeneratedComponentManager {
  /**
   * Assigned only inside the synchronized block; volatile covers the unsynchronized reads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_VoiceFlowListActivity() {
    _init();
  }

  public final void _init() {
    // Hooked up in the constructor so injection runs once a context is attached, before the screen
    // uses its injected fields.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectMembers();
      }
    });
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Second check inside the lock prevents a duplicate manager when two threads arrive
        // together.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectMembers() {
    // Runs injection at most once per instance.
    if (!injected) {
      injected = true;
      @SuppressWarnings("unchecked")
      Hilt_VoiceFlowListActivity_GeneratedInjector injector = (Hilt_VoiceFlowListActivity_GeneratedInjector)generatedComponent();
      
      // Succeeds only when the object is actually a VoiceFlowListActivity.
      VoiceFlowListActivity toInject = (VoiceFlowListActivity) UnsafeCasts.unsafeCast(this);
      injector.inject(toInject);
    }
  }
}
