/*
 * Injects UpdatePwdStrengthActivity through UpdatePwdStrengthInjector. A listener added in the
 * constructor calls inject when the activity gets its context, and inject obtains the component
 * from an ActivityComponentManager built lazily and kept in componentManagerCache.
 */
package com.valdavo.iofficemx.module.forgetPassword.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import password.inject.UpdatePwdStrengthInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UpdatePwdStrengthActivity extends BaseActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManagerCache;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_UpdatePwdStrengthActivity() {
    super();
    initializeInjector();
  }

  /**
   * Because the listener is added during construction, injection waits until a context is
   * available rather than running in the constructor; repeat dispatches are ignored through the
   * injected flag.
   */
  public final void initializeInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Left non-final so a subclass may supply a different manager; the cache below invokes it no
   * more than once per instance.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return cachedComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return cachedComponentManager();
  }

  /**
   * The volatile read avoids locking after the first call, and the second null check inside
   * componentLock prevents two managers from being created by racing threads.
   */
  public final ActivityComponentManager cachedComponentManager() {
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  /**
   * injected flips before the call, so inject has effect only once; the component object must
   * implement UpdatePwdStrengthInjector or the cast throws.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((UpdatePwdStrengthInjector) generatedComponent()).inject(UnsafeCasts
          .<UpdatePwdStrengthActivity>unsafeCast(this));
    }
  }
}
