/*
 * Provides Hilt injection for PlatePublishedPostActivity. A context listener added in the
 * constructor triggers inject. inject builds the activity component on first use, casts it to
 * PlatePublishedPostActivityInjector and injects this activity. ViewModel creation is routed
 * through Hilt's activity factory, which wraps the superclass default.
 */
package com.valdavo.iofficemx.module.forum_kotlin.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.forum.injection.PlatePublishedPostActivityInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PlatePublishedPostActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Lazily created manager, shared across threads through the volatile field and the lock below.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Once true, inject skips all further work, so the listener cannot inject fields a second time.
   */
  public boolean injected = false;

  public Hilt_PlatePublishedPostActivity() {
    // Runs injection when ComponentActivity announces its context in onCreate, so fields are ready
    // after the subclass calls super.onCreate.
    registerContextListener();
  }

  /**
   * Injects this activity once a context becomes available.
   */
  public final void registerContextListener()  {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check avoids the lock on later calls, and the inner one
    // keeps creation to a single manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt create ViewModels tied to the activity component, and defers to the superclass
    // factory for the rest.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      PlatePublishedPostActivityInjector injector = (PlatePublishedPostActivityInjector) generatedComponent();
      // Assumes this instance is a PlatePublishedPostActivity. unsafeCast only silences the
      // compiler's type check.
      injector.inject((PlatePublishedPostActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
