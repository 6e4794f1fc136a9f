/*
 * Hilt base for the menu activity, built on PagerSlidingTabsBaseActivity. Construction registers a
 * listener that injects once the context is available. Injection goes through the
 * DocumentMenuActivityInjector component obtained from an ActivityComponentManager that
 * getOrCreateComponentManager creates once, and view models use a factory wrapped around the
 * default one.
 */
package com.valdavo.iofficemx.module.document.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.PagerSlidingTabsBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import documentinject.DocumentMenuActivityInjector;

public abstract class Hilt_DocumentMenuActivity extends PagerSlidingTabsBaseActivity implements GeneratedComponentManager  {
  /**
   * Volatile so that readers outside the lock see the manager only once it is fully constructed.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_DocumentMenuActivity() {
    super();
    // Inject this activity as soon as its context becomes available.
    registerContextListener();
  }

  /**
   * Same manager as getOrCreateComponentManager, exposed through the GeneratedComponentManager
   * type.
   */
  public GeneratedComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Locks only while the manager is null, and re-checks under the lock so that only one manager is
   * ever created.
   */
  public final ActivityComponentManager getOrCreateComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    if (!injected) {
      // Flag is set before the call, so repeated listener callbacks inject only once.
      injected = true;
      ((DocumentMenuActivityInjector) generatedComponent()).injectActivity((DocumentMenuActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
