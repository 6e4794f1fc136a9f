/*
 * Base activity that injects DocTrackActivity once its context becomes available. The constructor
 * registers a context listener that calls inject(). inject() takes the component from the lazily
 * created ActivityComponentManager, casts it to DocTrackCallback and passes this activity to
 * onDocTrack. The default ViewModel factory is wrapped by DefaultViewModelFactories around the
 * superclass factory.
 */
package com.valdavo.iofficemx.module.doc.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.doc.DocTrackCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DocTrackActivity extends BaseActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Lets injection run at most once, even if the context listener fires again.
   */
  public boolean injected = false;

  public Hilt_DocTrackActivity() {
    // Registers the listener during construction so that it is in place before the context becomes
    // available.
    addInjectionListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Lazily creates the component manager with double-checked locking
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
    // The flag is set before the call, so a second pass through inject() does nothing.
    if (!injected) {
      injected = true;
      ((DocTrackCallback) generatedComponent()).onDocTrack(UnsafeCasts.<DocTrackActivity>unsafeCast(this));
    }
  }

  public final void addInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to DefaultViewModelFactories, which returns the factory this
    // activity uses.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
