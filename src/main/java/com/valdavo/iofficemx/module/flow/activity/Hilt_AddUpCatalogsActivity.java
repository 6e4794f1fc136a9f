/*
 * Hilt base for AddUpCatalogsActivity. It creates the activity's component on first use and
 * injects the activity once, when the context becomes available during creation. View models
 * default to Hilt's factory.
 */
package com.valdavo.iofficemx.module.flow.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.PagerSlidingTabsBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import flow.inject.AddUpCatalogsInjector;

public abstract class Hilt_AddUpCatalogsActivity extends PagerSlidingTabsBaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Together with componentLock this gives double-checked locking: concurrent first calls create
     * only one manager, and later reads need no lock.
     */
    public volatile ActivityComponentManager hiltComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_AddUpCatalogsActivity() {
        // Registering in the constructor makes injection run as soon as the context is available,
        // before subclass code that follows super.onCreate.
        _registerInjectionListener();
    }

    @Override
    public final Object generatedComponent()  {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager()  {
             return getComponentManager();
         }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager getComponentManager() {
        if (hiltComponentManager == null) {
            synchronized (componentLock) {
                if (hiltComponentManager == null) {
                    hiltComponentManager = createComponentManager();
                }
            }
        }
        return hiltComponentManager;
    }

    public final void _registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
                 @Override
                 public void onContextAvailable(Context context) {
                           _injectComponent();
                 }
        });
    }

    public void _injectComponent() {
        // The flag stops a later context-available event from injecting a second time.
        if (! injected) {
            injected = true  ;
            ((AddUpCatalogsInjector) generatedComponent()).inject((com.valdavo.iofficemx.module.flow.activity.AddUpCatalogsActivity) UnsafeCasts.unsafeCast(this));
        };
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so Hilt can supply view models, with the inherited factory
        // as fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
