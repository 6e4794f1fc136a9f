/*
 * Builds the activity's dependency component lazily and injects the activity into it once. The
 * constructor registers a context listener that calls inject, and inject reads generatedComponent,
 * which creates the component manager on first use through getOrCreateComponentManager. The
 * default ViewModel factory is wrapped so that ViewModels are supplied from the same component.
 */
package com.valdavo.iofficemx.module.meeting.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import di.MeetingDetailActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_MeetingDetailActivity extends BaseActivity
  implements GeneratedComponentManager {
  /**
   * Volatile because it is read outside componentLock, so a manager written under the lock is
   * visible to every thread.
   */
  public volatile ActivityComponentManager componentManagerHolder;

  public final Object componentLock = new Object();

  public GeneratedComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  // Injects the activity as soon as its context is available
  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public boolean injected = false;

  public void inject() {
    if (!injected) {
      // Set before injecting, so any later call returns without injecting again.
      injected = true;
      ((MeetingDetailActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public Hilt_MeetingDetailActivity() {
    super();
    registerContextListener();
  }

  public final ActivityComponentManager getOrCreateComponentManager() {
    if (componentManagerHolder == null) {
      synchronized (componentLock) {
        // Checked again under the lock, since another thread may have created the manager after
        // the first check.
        if (componentManagerHolder == null) {
          componentManagerHolder = createComponentManager();
        }
      }
    }
    return componentManagerHolder;
  }
}
