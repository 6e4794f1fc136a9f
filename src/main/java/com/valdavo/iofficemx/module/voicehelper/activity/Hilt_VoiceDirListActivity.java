/*
 * Adds Dagger Hilt member injection to the directory list screen, which extends
 * DesignListBaseActivity. A listener registered in the constructor runs injectMembers when the
 * context becomes available. injectMembers gets the activity component through a single, lazily
 * created ActivityComponentManager and injects VoiceDirListActivity with it. generatedComponent
 * and getDefaultViewModelProviderFactory reuse that same manager.
 */
package com.valdavo.iofficemx.module.voicehelper.activity;

import injection.Hilt_VoiceDirListActivity_GeneratedInjector;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VoiceDirListActivity<T> extends DesignListBaseActivity<T> implements GeneratedComponentManager {
  /**
   * volatile, because the field is assigned under componentLock but read outside it on the fast
   * path.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_VoiceDirListActivity() {
    _init();
  }

  public final void _init() {
    // Injection has to wait for the context, so it is tied to this callback rather than run
    // directly in the constructor.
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
        // The repeat null test under the lock means a thread that lost the race reuses the manager
        // the winner created.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectMembers() {
    // Guards against injecting twice into the same instance.
    if (!injected) {
      injected = true;
      @SuppressWarnings("unchecked")
      Hilt_VoiceDirListActivity_GeneratedInjector injector = (Hilt_VoiceDirListActivity_GeneratedInjector)generatedComponent();
      
      // The runtime object must be a VoiceDirListActivity for this cast to succeed.
      VoiceDirListActivity toInject = (VoiceDirListActivity) UnsafeCasts.unsafeCast(this);
      injector.inject(toInject);
    }
  }
}
