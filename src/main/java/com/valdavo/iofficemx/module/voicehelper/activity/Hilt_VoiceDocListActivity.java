/*
 * Gives the document list screen, a DesignListBaseActivity subclass, Dagger Hilt field injection.
 * The constructor adds a context-available listener, and that listener calls injectMembers.
 * injectMembers resolves the activity component via a lazily created ActivityComponentManager and
 * injects VoiceDocListActivity. The one manager instance also serves generatedComponent and the
 * default view-model factory.
 */
package com.valdavo.iofficemx.module.voicehelper.activity;

import injection.Hilt_VoiceDocListActivity_GeneratedInjector;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VoiceDocListActivity<T> extends DesignListBaseActivity<T> implements GeneratedComponentManager {
  /**
   * Read without locking on each call, so volatile ensures a fully constructed manager is seen
   * once it is assigned.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_VoiceDocListActivity() {
    _init();
  }

  public final void _init() {
    // The callback defers injection until a context exists, which the component lookup needs.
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
        // Double-checked creation: without this inner test, concurrent first callers could each
        // create their own manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectMembers() {
    // injected is set before injecting, so a repeat call is a no-op.
    if (!injected) {
      injected = true;
      @SuppressWarnings("unchecked")
      Hilt_VoiceDocListActivity_GeneratedInjector injector = (Hilt_VoiceDocListActivity_GeneratedInjector)generatedComponent();
      
      // Casting assumes this instance is a VoiceDocListActivity; otherwise ClassCastException is
      // thrown.
      VoiceDocListActivity toInject = (VoiceDocListActivity) UnsafeCasts.unsafeCast(this);
      injector.inject(toInject);
    }
  }
}
