/*
 * Injects PreGroupPageActivity through PreGroupPageInjector when its context becomes available.
 * The constructor's listener runs injectActivity, which takes the component from an
 * ActivityComponentManager that lazyComponentManager builds once under lock. That cached manager
 * is shared with componentManager, generatedComponent and the view-model factory.
 */
package com.valdavo.iofficemx.module.flow.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import flow.inject.PreGroupPageInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PreGroupPageActivity extends BaseActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager managerCache;

    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * Injection is deferred to the context-available callback registered here, after
     * BaseActivity's constructor finishes.
     */
    public Hilt_PreGroupPageActivity() {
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
     * One-time injection: the flag flips first. The cast needs the object to be a
     * PreGroupPageActivity.
     */
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((PreGroupPageInjector) generatedComponent()).inject((PreGroupPageActivity) UnsafeCasts.<PreGroupPageActivity>unsafeCast(this));
        }
    }

    @NonNull
    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    /**
     * Concurrent first calls get the same manager; after creation, no lock is taken.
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
     * Places Hilt's factory in front of the inherited one, so view models can get dependencies
     * from this activity's component.
     */
    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
