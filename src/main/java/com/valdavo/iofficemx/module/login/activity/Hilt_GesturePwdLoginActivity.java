/*
 * Performs Hilt field injection for GesturePwdLoginActivity. The constructor registers a context
 * listener that calls injectComponent, which injects once through the activity component. The
 * component manager is created lazily with double-checked locking, and the default ViewModel
 * factory is wrapped by Hilt's activity factory.
 */
package com.valdavo.iofficemx.module.login.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import base.ActivityInjector;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GesturePwdLoginActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards injectComponent so the activity is injected at most once.
     */
    public boolean injected = false;

    public Hilt_GesturePwdLoginActivity() {
        super();
        // Registered in the constructor so injection runs when the context becomes available,
        // before the subclass's onCreate code runs.
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager lazyComponentManager() {
        // The volatile field plus the second check under the lock ensure only one manager is
        // created, even if several threads race.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectComponent();
            }
        });
    }

    public void injectComponent() {
        if (!injected) {
            injected = true;

            ActivityInjector injector = (ActivityInjector) generatedComponent();
            // Casts this to GesturePwdLoginActivity; any other subclass would fail the cast when
            // inject is called.
            GesturePwdLoginActivity activity = (GesturePwdLoginActivity) UnsafeCasts.unsafeCast(this);
            injector.inject(activity);
        }
    }
}
