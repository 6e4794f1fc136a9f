/*
 * Hooks WebViewActivity into Hilt injection. The constructor adds a context listener whose
 * callback runs injectActivity. That lazily creates an ActivityComponentManager with
 * double-checked locking, casts its component to WebViewComponent and injects this activity once,
 * guarded by the injected flag. getDefaultViewModelProviderFactory hands back Hilt's activity
 * factory built around the inherited one.
 */
package com.valdavo.iofficemx.widget;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import widgetdi.WebViewComponent;

public abstract class Hilt_WebViewActivity extends BaseActivity implements GeneratedComponentManager {
	/**
	 * Volatile pairs with componentManagerLock so only one manager is ever stored even if several
	 * threads ask at once.
	 */
	public volatile ActivityComponentManager componentManagerHolder;

	public final Object componentManagerLock = new Object();

	public boolean injected = false;

	public Hilt_WebViewActivity() {
		registerContextListener();
	}

	public final void registerContextListener() {
		// Injection is tied to context availability, so it happens during activity creation rather
		// than in this constructor.
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				injectActivity();
			}
		});
	}
	public GeneratedComponentManager componentManager() {
		return getOrCreateComponentManager();
	}
	@Override
	public final Object generatedComponent() {
		return getOrCreateComponentManager().generatedComponent();
	}
	public ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}
	public final ActivityComponentManager getOrCreateComponentManager() {
		if (componentManagerHolder == null) {
			synchronized (componentManagerLock) {
				if (componentManagerHolder == null) {
					componentManagerHolder = createComponentManager();
				}
			}
		}
		return componentManagerHolder;
	}
	public void injectActivity() {
		// Guards against injecting twice when the listener is triggered again.
		if (injected) {
			return;
		}
		injected = true;
		((WebViewComponent) generatedComponent()).inject(
				(WebViewActivity) UnsafeCasts.unsafeCast(this));
	}
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
				this, super.getDefaultViewModelProviderFactory());
	}
}
