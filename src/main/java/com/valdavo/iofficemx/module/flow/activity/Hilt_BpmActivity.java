/*
 * Injects BpmActivity, a tabbed screen built on PagerSlidingTabsBaseActivity, through BpmInjector.
 * The constructor hooks a listener that runs injectActivity when the activity's context becomes
 * available. injectActivity takes the component from a lazily built ActivityComponentManager and
 * injects into this object cast to BpmActivity. The same manager backs generatedComponent and the
 * Hilt view-model factory.
 */
package com.valdavo.iofficemx.module.flow.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.PagerSlidingTabsBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import flow.inject.BpmInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BpmActivity extends PagerSlidingTabsBaseActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager managerCache;

    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * Each instance registers its listener exactly once, here. Without it, injectActivity would
     * only run if something else called it.
     */
    public Hilt_BpmActivity() {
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
     * The flag is set before inject runs, so a repeated or re-entrant call returns at once. The
     * cast to BpmActivity holds only when the concrete object is a BpmActivity.
     */
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((BpmInjector) generatedComponent()).inject((BpmActivity) UnsafeCasts.<BpmActivity>unsafeCast(this));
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
     * Wraps the superclass factory so that Hilt view models get their dependencies from this
     * activity's component, while other view models fall back to the base factory.
     */
    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
