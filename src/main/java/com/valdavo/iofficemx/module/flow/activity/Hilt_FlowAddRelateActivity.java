/*
 * Injects FlowAddRelateActivity through FlowAddRelateInjector once its context is available. The
 * constructor registers a context listener, and the listener calls injectActivity. injectActivity
 * reads the component from an ActivityComponentManager that lazyComponentManager builds once per
 * instance under lock. componentManager, generatedComponent and the view-model factory all go
 * through that same cached manager.
 */
package com.valdavo.iofficemx.module.flow.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import flow.inject.FlowAddRelateInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FlowAddRelateActivity extends BaseActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager managerCache;

    public final Object lock = new Object();

    public boolean injected = false;

    public Hilt_FlowAddRelateActivity() {
        super();
        // Registration happens after super() finishes, so BaseActivity's constructor runs before
        // any injection hook exists.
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

    /**
     * Not final, so a subclass can override it to supply a different manager. lazyComponentManager
     * calls it at most once per instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((FlowAddRelateInjector) generatedComponent()).inject((FlowAddRelateActivity) UnsafeCasts.<FlowAddRelateActivity>unsafeCast(this));
        }
    }

    @NonNull
    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    /**
     * Double-checked creation: volatile managerCache plus the per-instance lock. Concurrent first
     * callers end up sharing one manager.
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
     * Final and routed through lazyComponentManager, so the injector cast in injectActivity always
     * sees this instance's own component.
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
