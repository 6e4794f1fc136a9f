/*
 * Injects dependencies into DetailsActivity through a single ActivityComponentManager that is
 * created lazily and shared by componentManager, generatedComponent and injectComponent. The
 * constructor registers a listener so that injection runs as soon as the activity has a context.
 * The injected flag keeps injection to one pass even if the listener fires again. The default
 * ViewModel factory is wrapped by DefaultViewModelFactories so view models can be built from the
 * activity's component.
 */
package com.valdavo.iofficemx.supervise.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.PagerSlidingTabsBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import di.ActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DetailsActivity extends PagerSlidingTabsBaseActivity implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked null check in getActivityComponentManager sees a fully published
   * manager created on another thread.
   */
  public volatile ActivityComponentManager componentManagerInstance;

  public final Object componentLock = new Object();

  // This is marked as assigned after the @AndroidEntryPoint injection has occurred.
  public boolean injected = false;

  public Hilt_DetailsActivity() {
    registerContextListener();
  }

  public GeneratedComponentManager componentManager() {
    return getActivityComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories
        .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectComponent();
      }
    });
  }

  /**
   * @return The component managing injection of this Activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectComponent() {
    // Repeat calls do nothing; the flag is set before injecting, so a re-entrant call during
    // injection also does nothing.
    if (!injected) {
      injected = true;
      ((ActivityInjector) generatedComponent()).injectActivity((DetailsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public final ActivityComponentManager getActivityComponentManager() {
    // Double-checked: the lock is taken only while no manager exists, and the inner check stops a
    // second thread from creating another one.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }
}
