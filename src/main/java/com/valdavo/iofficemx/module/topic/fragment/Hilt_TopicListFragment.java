/*
 * Lazily builds a dependency-injection component for a list fragment and injects the fragment into
 * it once it attaches. componentManager() creates a single FragmentComponentManager on first use,
 * and generatedComponent() reads the component from it. Both onAttach overloads first build the
 * component context wrapper and then call inject(). getContext() and onGetLayoutInflater() hand
 * out contexts wrapped with this fragment, so code that reads the context or inflates views sees
 * the component wrapper rather than the bare host context. The injected flag and the once-only
 * context wrapper keep repeated attach calls from injecting twice.
 */
package com.valdavo.iofficemx.module.topic.fragment;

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

import app.topic.TopicListView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_TopicListFragment<T> extends DesignListBaseFragment<T>
    implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  public boolean hasHiltBaseContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Uses double-checked locking on componentManagerLock. Because the field is volatile, a thread
   * that sees it non-null also sees a fully built manager, and at most one manager is ever created
   * per fragment.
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

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null and this returns null. hasHiltBaseContext is set
    // only in initializeComponentContext from the FragmentGetContextFix flag. When that flag was
    // true, the wrapper keeps being returned even after the base context goes null.
    if (super.getContext() == null && !hasHiltBaseContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Only the first call builds the wrapper. Later calls keep it even if super.getContext() has
   * changed, which is why onAttach(Activity) checks that the activity is still the same.
   * hasHiltBaseContext is captured at the same moment.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    // Wraps the inflater's context with this fragment, so views inflated for the fragment are
    // created from the component-aware context.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(
            super.onGetLayoutInflater(bundle), this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // componentContext is created only once, so re-attaching to a different activity would leave
    // it pointing at the old one. The check fails unless the context is still unset or resolves to
    // the same activity.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * Both onAttach overloads can run during one attach. The injected flag makes only the first call
   * reach bindTopicList; later calls do nothing.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      TopicListView injector =
          ((TopicListView) generatedComponent());
      injector.bindTopicList(UnsafeCasts.<TopicListFragment>unsafeCast(this));
    }
  }
}
