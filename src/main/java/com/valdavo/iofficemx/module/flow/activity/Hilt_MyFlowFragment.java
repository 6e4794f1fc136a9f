/*
 * Injects MyFlowFragment and gives it a context tied to its own component. onAttach wraps the host
 * context, then injects through MyFlowFragmentInjector using a FragmentComponentManager that is
 * created lazily under a lock. getContext and onGetLayoutInflater hand out wrapped contexts, and
 * the view-model factory wraps the superclass one. contextWrapper, usesHiltWrapper and injected
 * are set on the first attach and kept after that.
 */
package com.valdavo.iofficemx.module.flow.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import flow.inject.MyFlowFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * 我的流程
 */
public abstract class Hilt_MyFlowFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Built once in initializeComponentContext and only assigned there. It keeps wrapping the
     * first host context.
     */
    public ContextWrapper contextWrapper;
    /**
     * True when FragmentGetContextFix reports the fix disabled. getContext then keeps returning
     * contextWrapper even after super.getContext() turns null.
     */
    public boolean usesHiltWrapper;
    public volatile FragmentComponentManager managerCache;
    public final Object lock;
    public boolean injected;

    public Hilt_MyFlowFragment() {
        this.lock = new Object();
        this.injected = false;
    }

    @NonNull
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        if (this.managerCache == null) {
            synchronized (this.lock) {
                if (this.managerCache == null) {
                    this.managerCache = this.createComponentManager();
                }
            }
        }

        return this.managerCache;
    }

    /**
     * Example: detached with usesHiltWrapper false, super.getContext() is null and null is
     * returned. When attached, the wrapper is built if missing and returned.
     */
    @Nullable
    @Override
    public Context getContext() {
        // Without an attached context, only the Hilt wrapper case still hands out the wrapped context
        if (super.getContext() == null && !this.usesHiltWrapper) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.contextWrapper;
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Both values come from super.getContext(), so this must first run while attached. The null
     * check makes later calls do nothing.
     */
    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesHiltWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * androidx Fragment.onAttach(Context) calls onAttach(Activity) when the host is an activity,
     * so both overrides can run for one attach. The wrapper null check and the injected flag keep
     * the work from repeating.
     */
    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MyFlowFragmentInjector)this.generatedComponent()).inject((MyFlowFragment)UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperContext = this.contextWrapper;
        // A fragment attached before to another activity still holds a wrapper around that
        // activity. Attaching it to a different activity fails this check.
        Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    /**
     * Wraps the inflater's context so that views inflated by this fragment see this fragment's
     * component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    /**
     * Hilt's fragment factory decorates the inherited factory, so view models can get dependencies
     * from this fragment's component.
     */
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
