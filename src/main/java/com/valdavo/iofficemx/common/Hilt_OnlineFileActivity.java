/*
 * Connects OnlineFileActivity to Hilt: the constructor registers a context-available listener, and
 * when the activity gets a context the listener calls inject. inject takes the activity component
 * from a lazily created ActivityComponentManager, casts it to OnlineFileActivityInjector and
 * injects this instance once. The same manager backs generatedComponent and componentManager, and
 * getDefaultViewModelProviderFactory wraps the superclass default in Hilt's activity factory.
 */
package com.valdavo.iofficemx.common;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import app.inject.onlinefile.OnlineFileActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OnlineFileActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager cachedComponentManager;

    public final Object componentManagerLock = new Object();

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.lazyComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public final ActivityComponentManager lazyComponentManager() {
        // Double-checked locking on componentManagerLock with a volatile field, so concurrent
        // first calls create only one manager.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    public Hilt_OnlineFileActivity() {
        // Registered in the constructor so injection is wired up before the activity receives its
        // context.
        registerContextListener();
    }

    public boolean injected = false;

    // Injects as soon as the activity has a context.
    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public void inject() {
        // The flag is set before the injector call, so a listener that fires more than once still
        // injects only once.
        if (!injected) {
            injected = true;
            ((OnlineFileActivityInjector) generatedComponent()).inject(UnsafeCasts.<OnlineFileActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModel creation for this activity goes through Hilt's factory, with the superclass
        // default kept as the fallback it wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
