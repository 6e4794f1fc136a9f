/*
 * Injects ListActivity, a PagerSlidingTabsBaseActivity screen, through ListInjector. A listener
 * set in the constructor calls injectActivity when the context becomes available. injectActivity
 * fetches the component through a lazily built ActivityComponentManager held per instance. That
 * manager also backs generatedComponent and the wrapped view-model factory.
 */
package com.valdavo.iofficemx.module.flow.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.PagerSlidingTabsBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import flow.inject.ListInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ListActivity extends PagerSlidingTabsBaseActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager managerCache;

    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * Runs after PagerSlidingTabsBaseActivity's constructor; injection then waits for the context
     * callback.
     */
    public Hilt_ListActivity() {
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
     * The flag is set before injecting, so only the first call reaches ListInjector. The cast
     * expects a ListActivity.
     */
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((ListInjector) generatedComponent()).inject((ListActivity) UnsafeCasts.<ListActivity>unsafeCast(this));
        }
    }

    @NonNull
    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    /**
     * Built at most once per instance: volatile fast path, then a recheck under lock.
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
     * Wraps the inherited factory with Hilt's, so view models can get dependencies from this
     * activity's component.
     */
    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
