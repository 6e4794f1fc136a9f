/*
 * Injects FlowTab3Activity through FlowTab3Injector after its context is ready. The constructor
 * sets the lock and the injected flag, then registers the listener that drives injectActivity.
 * injectActivity pulls the component from a lazily created, lock-guarded ActivityComponentManager,
 * which the view-model factory also uses.
 */
package com.valdavo.iofficemx.module.flow.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import flow.inject.FlowTab3Injector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FlowTab3Activity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager managerCache;
    public final Object lock;
    public boolean injected;

    /**
     * lock and injected are assigned before registerInjectionListener. Both are therefore ready
     * before the listener can fire.
     */
    public Hilt_FlowTab3Activity() {
        lock = new Object();
        this.injected = false;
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
     * Sets the flag first, so injecting twice on one instance is impossible. The unchecked cast
     * needs the object to be a FlowTab3Activity.
     */
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((FlowTab3Injector) generatedComponent()).inject((FlowTab3Activity) UnsafeCasts.unsafeCast(this));
        }
    }

    @NonNull
    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    /**
     * Safe publication of managerCache relies on the volatile field. The second null check inside
     * the lock stops a duplicate manager.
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
     * Layers Hilt's factory over the inherited factory, so view models can draw dependencies from
     * this activity's component.
     */
    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
