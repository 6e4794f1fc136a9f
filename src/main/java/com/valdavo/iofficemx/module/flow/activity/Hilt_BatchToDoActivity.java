/*
 * Wires dependency injection into BatchToDoActivity, which must be the runtime class of this
 * object. The constructor registers a context-available listener, and the listener calls
 * injectActivity. injectActivity gets the activity component through lazyComponentManager and
 * generatedComponent, then passes the activity to BatchToDoInjector. The one
 * ActivityComponentManager is built on first use under a lock. Injection and the view-model
 * factory share it.
 */
package com.valdavo.iofficemx.module.flow.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.PageListActivity;
import com.valdavo.iofficemx.common.base.PageListViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import flow.inject.BatchToDoInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * T and V only pass through to PageListActivity, so a concrete subclass fixes the row type and its
 * PageListViewModel.
 */
public abstract class Hilt_BatchToDoActivity<T, V extends PageListViewModel<T>> extends PageListActivity<T, V> implements GeneratedComponentManager {
    public volatile ActivityComponentManager managerCache;
    public final Object lock;
    public boolean injected;

    public Hilt_BatchToDoActivity() {
        lock = new Object();
        this.injected = false;
        // Registering in the constructor means the listener exists before androidx dispatches
        // context availability from onCreate. Injected fields are therefore set before code after
        // super.onCreate in a subclass reads them.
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

    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((BatchToDoInjector) generatedComponent()).inject((BatchToDoActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @NonNull
    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public final ActivityComponentManager lazyComponentManager() {
        // The unlocked read skips the lock once a manager exists. The recheck under the lock stops
        // two threads from both building one. volatile makes the finished manager visible to other
        // threads.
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

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
