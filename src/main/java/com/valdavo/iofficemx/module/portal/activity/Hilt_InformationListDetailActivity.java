/*
 * Adds dependency injection to InformationListDetailActivity while passing the type parameters T
 * and V straight through to PageListActivity. A listener registered in the constructor calls
 * injectComponent once the context is available; it fetches the component from the lazily created
 * ActivityComponentManager, casts it to InformationListDetailActivity_GeneratedInjector and
 * injects the subclass. The same manager answers generatedComponent and componentManager.
 */
package com.valdavo.iofficemx.module.portal.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.PageListActivity;
import com.valdavo.iofficemx.common.base.PageListViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import di.InformationListDetailActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * V must be a PageListViewModel of the same T; both are forwarded unchanged to PageListActivity.
 */
public abstract class Hilt_InformationListDetailActivity<T, V extends PageListViewModel<T>> extends PageListActivity<T, V> implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManagerInstance = null;

    public final Object componentManagerLock = new Object();

    /**
     * Stays true after the first injectComponent call, even if that call threw, so this method
     * never repeats injection.
     */
    public boolean injected = false;

    public Hilt_InformationListDetailActivity() {
        registerContextListener();
    }

    public final void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                injectComponent();
            }
        });
    }

    @NonNull
    public ActivityComponentManager createComponentManager() {
        // Each call builds a fresh manager; lazyComponentManager limits it to a single call per
        // instance.
        return new ActivityComponentManager(this);
    }

    // Injects the activity's dependencies only once
    public void injectComponent() {
        if (!injected) {
            injected = true;
            InformationListDetailActivity_GeneratedInjector entryPoint = ((InformationListDetailActivity_GeneratedInjector) generatedComponent());
            entryPoint.inject((InformationListDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory delegates to the superclass factory for view models it does not
        // provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager lazyComponentManager() {
        if (componentManagerInstance == null) {
            synchronized(componentManagerLock) {
                // Rechecked under the lock because another thread may have created the manager
                // between the first check and acquiring the lock.
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }
}
