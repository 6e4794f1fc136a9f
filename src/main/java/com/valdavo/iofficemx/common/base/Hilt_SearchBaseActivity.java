/*
 * Supplies dependency injection for SearchBaseActivity through Hilt's activity component. A
 * listener registered in the constructor calls inject() as soon as the activity's context becomes
 * available. inject() gets the component from an ActivityComponentManager that is created lazily
 * and only once. It casts the component to SearchBaseActivityInjector and injects this activity,
 * with the injected flag blocking any repeat. The default ViewModel factory is wrapped by Hilt's
 * activity factory, so view models can receive injected dependencies.
 */
package com.valdavo.iofficemx.common.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import searchinjection.SearchBaseActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchBaseActivity extends BaseActivity implements GeneratedComponentManager {

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SearchBaseActivity() {
    registerContextListener();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The volatile field plus a second null check under the lock means only one manager is ever
   * created, even with concurrent first calls.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a second context callback skips the injector.
      injected = true;
      ((SearchBaseActivityInjector) generatedComponent())
          .inject(((SearchBaseActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }
}
