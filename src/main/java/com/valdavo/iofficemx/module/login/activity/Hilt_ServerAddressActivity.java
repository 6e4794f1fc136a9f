/*
 * Connects ServerAddressActivity to Hilt. As soon as the activity's context becomes available, the
 * listener registered in the constructor calls inject(), which passes this instance to
 * ServerAddressActivityInjector.inject on the activity component. The component is reached through
 * an ActivityComponentManager created once, lazily and under a lock, and reused by every later
 * call. ViewModels obtained from this activity use a factory that Hilt wraps around the inherited
 * one.
 */
package com.valdavo.iofficemx.module.login.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ServerAddressActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile because getActivityComponentManager() reads it without holding componentLock.
     */
    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentLock = new Object();

    /**
     * Set to true before injection starts, so inject() acts only on its first call.
     */
    public boolean injected = false;

    public Hilt_ServerAddressActivity() {
        registerContextListener();
    }

    public final void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.getActivityComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return getActivityComponentManager();
    }

    public final ActivityComponentManager getActivityComponentManager() {
        // Double-checked locking: once the manager exists no lock is taken, and the inner check
        // keeps concurrent first callers from building two managers.
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = createActivityComponentManager();
                }
            }
        }
        return this.activityComponentManager;
    }

    /**
     * Factory hook that getActivityComponentManager() calls only while the field is still null.
     */
    public ActivityComponentManager createActivityComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((ServerAddressActivityInjector) generatedComponent()).inject((ServerAddressActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
