/*
 * Wires dependency injection into a paged-list fragment through ForumPostDetailInjector. The
 * component manager is created lazily and supplies the generated component. Each onAttach overload
 * prepares a context wrapper and then injects, in that order, and the injected flag limits
 * injection to once per instance. getContext and the layout inflater expose contexts wrapped by
 * the component manager, and view models are created through Hilt's fragment factory.
 */
package com.valdavo.iofficemx.module.forum_kotlin.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.PageListFragment;
import com.valdavo.iofficemx.common.base.PageListViewModel;

import app.forum.ForumPostDetailInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ForumPostDetailNewFragment<T, V extends PageListViewModel<T>> extends PageListFragment<T, V> implements GeneratedComponentManager<Object> {
    /**
     * Volatile pairs with the double-checked locking below, so another thread never sees a partly
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Creates the manager on first use only; the check repeated under the lock covers two threads
     * arriving together.
     */
    public final FragmentComponentManager componentManager() {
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
     * Returns the generated component used by this injector.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Creates the {@link FragmentComponentManager} used by this injector.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Assigned once in initializeComponentContext and never replaced afterwards.
     */
    public ContextWrapper componentContext;
    public boolean hasHiltContext;

    @Override
    public Context getContext() {
        // A null host context gives null here unless hasHiltContext was set earlier; then the
        // existing wrapper is still returned after detach.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Whatever this flag reports is stored in hasHiltContext, which controls the detached
            // behaviour of getContext.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // Calling super first makes super.getContext() available to initializeComponentContext.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Passes if no wrapper exists yet or the wrapper's activity is the one now attached;
        // re-attaching to another activity throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper)
                == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater so that inflated views resolve through the component-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * We defer the Fragment injection until `onAttach()` in the Fragment lifecycle method.
     */
    public void inject() {
        if (!injected) {
            // Marking first means later onAttach calls see the flag and skip injection.
            injected = true;
            ((ForumPostDetailInjector) generatedComponent()).inject(UnsafeCasts.<ForumPostDetailNewFragment>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass default factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
