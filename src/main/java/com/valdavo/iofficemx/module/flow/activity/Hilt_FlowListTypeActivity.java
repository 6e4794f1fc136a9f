/*
 * Injects FlowListTypeActivity via FlowListTypeInjector during context setup. Control runs from
 * the constructor's listener to injectActivity. injectActivity then calls generatedComponent,
 * which goes to a lazily created ActivityComponentManager. The injected flag and the cached
 * manager are per-instance state, and the view-model factory reads that manager too.
 */
package com.valdavo.iofficemx.module.flow.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import flow.inject.FlowListTypeInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Abstract; the concrete FlowListTypeActivity must extend this class, or the cast in
 * injectActivity fails at run time.
 */
public abstract class Hilt_FlowListTypeActivity extends BaseActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager managerCache;

    public final Object lock = new Object();

    public boolean injected = false;

    public Hilt_FlowListTypeActivity() {
        super();
        registerInjectionListener();
    }

    /**
     * Final, so subclasses cannot drop the listener that triggers injection.
     */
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
     * The guard flips before injecting, so later context-available dispatches on the same instance
     * do nothing.
     */
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((FlowListTypeInjector) generatedComponent()).inject((FlowListTypeActivity) UnsafeCasts.<FlowListTypeActivity>unsafeCast(this));
        }
    }

    @NonNull
    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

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

    @Override
    @NonNull
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    /**
     * Hilt's activity factory decorates super's factory, so view models get their dependencies
     * from this activity's component.
     */
    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
