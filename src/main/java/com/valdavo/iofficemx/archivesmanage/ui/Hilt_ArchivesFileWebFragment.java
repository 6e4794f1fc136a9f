/*
 * Connects ArchivesFileWebFragment to Hilt: it lazily creates one FragmentComponentManager per
 * instance, wraps the fragment's context and layout inflater so lookups reach that component, and
 * injects the fragment's dependencies when it is attached. Control runs from onAttach to
 * initializeComponentContext, which builds baseContext on the first call, and then to inject,
 * which casts the component to the fragment's injector interface and passes this fragment. The
 * injected flag and the cached baseContext are shared by both onAttach overloads, so a repeated
 * attach does no second wrapping or injection.
 */
package com.valdavo.iofficemx.archivesmanage.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import archivesinjection.ArchivesFileWebFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ArchivesFileWebFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Read without the lock on the fast path; volatile makes a manager written under
     * componentManagerLock visible to other threads.
     */
    public volatile FragmentComponentManager cachedComponentManager;

    public final Object componentManagerLock = new Object();

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    public ContextWrapper baseContext;

    public boolean contextWrapped;

    public boolean injected = false;

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper baseContext = this.baseContext;
        // Fails when this fragment was attached before to a different activity, because
        // baseContext is only set while null and would still wrap the first activity's context.
        Preconditions.checkState(
                baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With no host context, null is returned unless contextWrapped is true; otherwise the
        // wrapped baseContext is built if needed and returned in place of the raw host context.
        if (super.getContext() == null && !contextWrapped) {
            return null;
        }
        initializeComponentContext();
        return baseContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated for this fragment reach the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        // Runs its body once per instance: later calls keep the first wrapper even if the host
        // context has changed.
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // The flag is set before the injector call, so the two onAttach paths, or a second attach,
        // inject at most once.
        if (!injected) {
            injected = true;
            ((ArchivesFileWebFragment_GeneratedInjector) generatedComponent()).injectArchivesFileWebFragment(UnsafeCasts.<ArchivesFileWebFragment>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels requested from this fragment go through Hilt's factory, with the superclass
        // default passed in for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
