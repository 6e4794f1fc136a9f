/*
 * Gives BpmUdfFragment its Hilt component and injection. The component manager is made lazily
 * under a lock, the host context is wrapped once so lookups through it reach the component, and
 * inject() runs the component's injector exactly once, from whichever onAttach runs first.
 * getContext() and the layout inflater hand out wrapped contexts, and the default view-model
 * factory comes from Hilt's fragment factories.
 */
package com.valdavo.iofficemx.module.flow.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import com.valdavo.iofficemx.common.base.BaseFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.flow.injection.BpmUdfFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for BpmUdfFragment; injects that subclass on its first attach.
 */
public abstract class Hilt_BpmUdfFragment extends BaseFragment implements GeneratedComponentManager {
   public ContextWrapper componentContext;
   /**
    * volatile plus componentManagerLock gives double-checked creation, so threads racing on the
    * first call still share one manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean contextFixDisabled;
   public boolean injected = false;

   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            // Checked again inside the lock, so a thread that waited on it does not make a second
            // manager.
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Without a host context, null unless the context fix is disabled.
      if (super.getContext() == null && !this.contextFixDisabled) {
         return null;
      }
      // The wrapper is made on first use and kept, so callers get the same object on every call.
      this.initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initializeComponentContext() {
      // Only the first call wraps; contextFixDisabled is read from the same host context at that
      // moment and never changes later.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public void inject() {
      if (!this.injected) {
         // The flag is set before injecting; super.onAttach(context) can itself call
         // onAttach(Activity), and the flag keeps injection to one run.
         this.injected = true;
         ((BpmUdfFragmentInjector)this.generatedComponent()).inject((BpmUdfFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      // Wrapping the inflater's context lets views inflated by this fragment reach its component.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // The wrapper and injection are kept from the first attach, so attaching to a different
      // activity fails here instead of reusing them.
      Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }
}
