/*
 * Injects FlowRelateActivity through FlowRelateInjector as soon as its context exists. A listener
 * added in the constructor runs injectActivity. injectActivity takes the component from a
 * once-built, lock-guarded ActivityComponentManager. The same cached manager serves
 * componentManager, generatedComponent and the view-model factory wrapper.
 */
package com.valdavo.iofficemx.module.flow.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import flow.inject.FlowRelateInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FlowRelateActivity extends BaseActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager managerCache;

    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * super() runs BaseActivity's constructor first; only then is the injection listener added.
     */
    public Hilt_FlowRelateActivity() {
        super();
        registerInjectionListener();
    }

    public final void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                injectActivity();
            }
        });
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * injected is set before inject is called, so a second call returns without touching the
     * component.
     */
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((FlowRelateInjector) generatedComponent()).inject((FlowRelateActivity) UnsafeCasts.<FlowRelateActivity>unsafeCast(this));
        }
    }

    @NonNull
    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    /**
     * The first caller creates the manager under lock and later callers take the volatile fast
     * path. Example: two threads arriving together both see null, but only the one holding the
     * lock first builds the manager.
     */
    public final ActivityComponentManager lazyComponentManager() {
        if (managerCache == null) {
            synchronized (lock) {
                if (managerCache == null) {
                    managerCache = createComponentManager();
                }
            }
        }
        return managerCache;
    }

    /**
     * Cannot be overridden. FlowRelateInjector's cast depends on this returning the manager's
     * component.
     */
    @Override
    @NonNull
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
