/*
 * Connects the voice helper screen, a BaseActivity subclass, to Dagger Hilt injection. The
 * constructor adds a listener that calls injectMembers when the context becomes available.
 * injectMembers pulls the activity component from a lazily created ActivityComponentManager and
 * injects VoiceHelperActivity. That manager is shared with generatedComponent and the view-model
 * factory, so all three paths see one component.
 */
package com.valdavo.iofficemx.module.voicehelper.activity;

import injection.Hilt_VoiceHelperActivity_GeneratedInjector;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VoiceHelperActivity extends BaseActivity implements GeneratedComponentManager {
  /**
   * Published once under componentLock; volatile makes the reads outside the lock see the complete
   * object.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_VoiceHelperActivity() {
    _init();
  }

  public final void _init() {
    // The context-available callback delays injection until the component can be obtained.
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
    // Wraps the superclass factory so Hilt view models can be created for this activity; other
    // view models go to that fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Re-tested under the lock so only one manager is ever created.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectMembers() {
    // Set first so injection never repeats for this instance.
    if (!injected) {
      injected = true;
      @SuppressWarnings("unchecked")
      Hilt_VoiceHelperActivity_GeneratedInjector injector = (Hilt_VoiceHelperActivity_GeneratedInjector)generatedComponent();
      
      // The cast holds only when the instance is a VoiceHelperActivity.
      VoiceHelperActivity toInject = (VoiceHelperActivity) UnsafeCasts.unsafeCast(this);
      injector.inject(toInject);
    }
  }
}
