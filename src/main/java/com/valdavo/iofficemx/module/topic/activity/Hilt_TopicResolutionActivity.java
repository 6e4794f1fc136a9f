/*
 * Gives TopicResolutionActivity a single ActivityComponentManager, created on first use, and
 * injects the activity's fields from the component that manager provides. Injection is triggered
 * by a listener registered in the constructor. The listener fires when the activity's context
 * becomes available during onCreate. ViewModels requested through the default factory go to Hilt's
 * activity factory, which wraps the superclass factory.
 */
package com.valdavo.iofficemx.module.topic.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TopicResolutionActivity that owns its component manager and injects the activity once, as soon as a
 * context is available.
 */
public abstract class Hilt_TopicResolutionActivity extends BaseActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_TopicResolutionActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    // The first call here also creates the manager, so inject works even if componentManager was
    // never called before.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the second null test inside the lock stops two threads that both
      // saw null from each building a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((TopicResolutionActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<TopicResolutionActivity>unsafeCast(this));
    }
  }
}
