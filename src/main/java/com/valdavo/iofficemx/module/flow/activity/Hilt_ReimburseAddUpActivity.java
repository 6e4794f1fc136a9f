/*
 * Injects ReimburseAddUpActivity via ReimburseAddUpInjector once the activity's context is
 * available. The constructor registers a listener that calls injectActivity. injectActivity gets
 * the component from a lazily built ActivityComponentManager cached per instance.
 * componentManager, generatedComponent and the view-model factory all rely on that one manager.
 */
package com.valdavo.iofficemx.module.flow.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import flow.inject.ReimburseAddUpInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReimburseAddUpActivity extends BaseActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager managerCache;

    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * The listener registered here is what triggers injectActivity during activity creation.
     */
    public Hilt_ReimburseAddUpActivity() {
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
     * The flag flips before injecting, so only one injection ever happens per instance. The cast
     * needs a ReimburseAddUpActivity.
     */
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((ReimburseAddUpInjector) generatedComponent()).inject((ReimburseAddUpActivity) UnsafeCasts.<ReimburseAddUpActivity>unsafeCast(this));
        }
    }

    @NonNull
    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    /**
     * Lock-guarded lazy creation with a volatile fast path. createComponentManager runs at most
     * once.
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

    @Override
    @NonNull
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    /**
     * Layers Hilt's factory over the inherited one, so view models can get dependencies from this
     * activity's component.
     */
    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
