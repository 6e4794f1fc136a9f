/*
 * Hooks Dagger Hilt member injection into the circulation list screen, a DesignListBaseActivity
 * subclass. The constructor registers a listener that calls injectMembers once the activity has a
 * context. injectMembers takes the activity component from a lazily built ActivityComponentManager
 * and has it inject VoiceCirculationListActivity. The same manager also backs generatedComponent
 * and the view-model factory.
 */
package com.valdavo.iofficemx.module.voicehelper.activity;

import injection.Hilt_VoiceCirculationListActivity_GeneratedInjector;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VoiceCirculationListActivity<T> extends DesignListBaseActivity<T> implements GeneratedComponentManager {
  /**
   * Written once under componentLock and read without it, so volatile is what lets other threads
   * see the finished manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_VoiceCirculationListActivity() {
    _init();
  }

  public final void _init() {
    // Registered in the constructor so the listener is in place before the activity receives its
    // context, the earliest point the component can be reached.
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
        // Checked again inside the lock so two threads that both saw null build only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectMembers() {
    // The flag limits injection to one run even if the listener fires again.
    if (!injected) {
      injected = true;
      @SuppressWarnings("unchecked")
      Hilt_VoiceCirculationListActivity_GeneratedInjector injector = (Hilt_VoiceCirculationListActivity_GeneratedInjector)generatedComponent();
      
      // Only a VoiceCirculationListActivity passes this cast; any other subclass gets a
      // ClassCastException.
      VoiceCirculationListActivity toInject = (VoiceCirculationListActivity) UnsafeCasts.unsafeCast(this);
      injector.inject(toInject);
    }
  }
}
