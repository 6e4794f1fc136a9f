/*
 * Injects PreUserPageActivity, a paged list screen, through PreUserPageInjector. A
 * constructor-registered context listener calls injectActivity. injectActivity resolves the
 * component through a single, lazily created ActivityComponentManager guarded by a lock and a
 * volatile field. The same manager also supplies generatedComponent and the Hilt view-model
 * factory.
 */
package com.valdavo.iofficemx.module.flow.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.PageListActivity;
import com.valdavo.iofficemx.common.base.PageListViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import flow.inject.PreUserPageInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * T and V are passed straight to PageListActivity; the concrete PreUserPageActivity must extend
 * this class for the cast in injectActivity to hold.
 */
public abstract class Hilt_PreUserPageActivity<T, V extends PageListViewModel<T>> extends PageListActivity<T, V> implements GeneratedComponentManager {

    public volatile ActivityComponentManager managerCache;

    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * The listener is added only after PageListActivity's constructor has run.
     */
    public Hilt_PreUserPageActivity() {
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
     * Setting injected before calling inject means a second call, even during injection, returns
     * immediately.
     */
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((PreUserPageInjector) generatedComponent()).inject((PreUserPageActivity) UnsafeCasts.<PreUserPageActivity>unsafeCast(this));
        }
    }

    @NonNull
    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    /**
     * The inner null check stops two racing threads from each creating a manager. volatile makes
     * the result visible to both.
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
     * Hilt's factory wraps the superclass factory, so the page's view model can get dependencies
     * from this activity's component.
     */
    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
