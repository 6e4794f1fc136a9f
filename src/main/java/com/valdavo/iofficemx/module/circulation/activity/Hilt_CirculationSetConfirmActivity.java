/*
 * Supplies field injection for CirculationSetConfirmActivity. It keeps the list-page type
 * parameters T and V of PageListActivity, with V bound to PageListViewModel<T>. The constructor
 * registers a context-available listener that calls inject. inject takes the lazily built
 * component, casts it to CirculationSetConfirmComponent, and calls
 * injectCirculationSetConfirmActivity on this instance. ViewModel creation goes through Hilt's
 * activity factory, which wraps the parent's factory.
 */
package com.valdavo.iofficemx.module.circulation.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.PageListActivity;
import com.valdavo.iofficemx.common.base.PageListViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import di.CirculationSetConfirmComponent;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CirculationSetConfirmActivity<T, V extends PageListViewModel<T>> extends PageListActivity<T, V> implements GeneratedComponentManager {
  /**
   * Volatile, so a manager created under componentManagerLock is visible to the unlocked first
   * read in componentManager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CirculationSetConfirmActivity() {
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
        // The repeated null check inside the lock stops two threads that both saw null from each
        // building a manager.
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
      // The flag is set before the component call, so injection happens at most once for each
      // instance.
      injected = true;
      ((CirculationSetConfirmComponent) generatedComponent())
          .injectCirculationSetConfirmActivity((CirculationSetConfirmActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
