/*
 * Lazily creates the dependency-injection component for a full-text retrieval activity and injects
 * the activity once its context becomes available. The constructor registers an
 * OnContextAvailableListener that calls inject(). inject() fetches the component through
 * getComponentManager(), which creates a single ActivityComponentManager under a lock. The
 * injected flag limits injection to the first call.
 */
package com.valdavo.iofficemx.module.voicehelper.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import activityinjection.FullTextRetrievalActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_FullTextRetrievalActivity extends BaseActivity implements
    GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_FullTextRetrievalActivity() {
    super();
    // Registering in the constructor puts the listener in place before the activity's context
    // becomes available, so injection happens as part of creation.
    registerContextListener();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Returns the same lazily created manager as getComponentManager.
   */
  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * The flag makes repeated calls, from the listener or elsewhere, inject only once.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      FullTextRetrievalActivity_GeneratedInjector injector =
          ((FullTextRetrievalActivity_GeneratedInjector) generatedComponent());
      injector.inject(
          UnsafeCasts.<FullTextRetrievalActivity>unsafeCast(this));
    }
  }

  /**
   * Double-checked locking on a volatile field ensures that at most one manager is created and
   * that other threads see it fully built.
   */
  public final ActivityComponentManager getComponentManager() {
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
