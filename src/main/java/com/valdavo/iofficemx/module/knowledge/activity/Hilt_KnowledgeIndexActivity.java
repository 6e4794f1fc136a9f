/*
 * Provides injection for the knowledge index activity. A listener registered in the constructor
 * triggers inject when the context becomes available. inject casts the generated component to
 * KnowledgeIndexCallback and calls onKnowledgeIndex with this activity once. The component manager
 * comes from lazy double-checked creation, and view models come from Hilt's activity factory.
 */
package com.valdavo.iofficemx.module.knowledge.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import app.knowledge.KnowledgeIndexCallback;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_KnowledgeIndexActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_KnowledgeIndexActivity() {
        super();
        // Registered during construction so it is already attached when onCreate reports that the
        // context is available.
        registerContextListener();
    }

    /**
     * Returns the single manager that activityComponentManager creates on demand.
     */
    public GeneratedComponentManager<Object> componentManager() {
        return activityComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager activityComponentManager() {
        // The second null check under the lock stops concurrent callers from each building a
        // manager; volatile makes the result visible.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * We defer the Activity injection until `onContextAvailable()`.
     */
    public void inject() {
        if (!injected) {
            // The flag flips first, so injection runs only on the first context callback.
            injected = true;
            ((KnowledgeIndexCallback) generatedComponent()).onKnowledgeIndex(UnsafeCasts.<KnowledgeIndexActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view-model creation through Hilt, falling back to the superclass default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
