/*
 * Wires a list fragment based on DesignListBaseFragment into a dependency-injection component.
 * Attaching triggers two steps in order: initializeComponentContext builds a context wrapper once,
 * then inject fetches the component through the lazily created, lock-guarded
 * FragmentComponentManager and calls CarManagePayListComponent.inject with this fragment cast to
 * CarManagePayListFragment. The overridden getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory return versions bound to that component.
 */
package com.valdavo.iofficemx.module.carManage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.DesignListBaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import injection.CarManagePayListComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * T is handed straight to DesignListBaseFragment. Implementing GeneratedComponentManager exposes
 * the component through generatedComponent().
 */
public abstract class Hilt_CarManagePayListFragment<T> extends DesignListBaseFragment<T> implements GeneratedComponentManager {
    public ContextWrapper componentContext;

    /**
     * Volatile so that a thread reading it outside the lock sees the manager fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean contextIsHilt;

    /**
     * Guards inject, because both onAttach overloads call it.
     */
    public boolean injected = false;

    /**
     * Returns the component manager that caches the generated component.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Created only inside the lock and after a second null check, so racing
                    // threads end up sharing one manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the {@code FragmentComponentManager}.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    @Override
    public Context getContext() {
        // For example, with no superclass context and the flag false, the result is null. With the
        // flag true, the stored wrapper is returned instead.
        if (super.getContext() == null && !contextIsHilt) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Runs only while no wrapper exists, so later calls keep the first wrapper.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextIsHilt = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            // Flipped before the component call, so a repeat or nested call returns at once.
            injected = true;
            ((CarManagePayListComponent) generatedComponent()).inject((CarManagePayListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped with this fragment, giving them access to its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Refuse re-attaching to a different activity.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Only reached if no wrapper existed yet or if the existing one belongs to this activity.
        initializeComponentContext();
        inject();
    }
}
