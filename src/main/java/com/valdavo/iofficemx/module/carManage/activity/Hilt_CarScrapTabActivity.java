/*
 * Adds dependency injection to CarScrapTabActivity, which extends PagerSlidingTabsBaseActivity.
 * Construction registers a context-available listener whose callback runs inject(). inject() casts
 * the activity component to CarScrapTabComponent and injects this activity only on the first call.
 * The component is served by an ActivityComponentManager, created lazily with double-checked
 * locking and kept in a volatile field. componentManager(), generatedComponent() and the injection
 * path therefore share one manager.
 */
package com.valdavo.iofficemx.module.carManage.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.PagerSlidingTabsBaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import injectors.CarScrapTabComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CarScrapTabActivity extends PagerSlidingTabsBaseActivity implements GeneratedComponentManager {
    // 缓存的组件管理器
    public volatile ActivityComponentManager componentManagerCache;

    // 创建组件管理器时使用的锁
    public final Object componentManagerLock = new Object();

    // 是否已注入
    public boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    /**
     * Ties injection to the context becoming available; nothing else in this class calls inject().
     */
    public Hilt_CarScrapTabActivity() {
        // 注册注入监听
        registerInjectListener();
    }

    // 完成注入，只执行一次
    public void inject() {
        if (!injected) {
            // Set first, so a later listener dispatch or a direct call does not repeat the
            // injection.
            injected = true;
            ((CarScrapTabComponent) generatedComponent()).inject((CarScrapTabActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // 注册注入监听
    public final void registerInjectListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate of the returned factory.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    // 创建 ActivityComponentManager 对象
    public ActivityComponentManager createComponentManager() {
        // Overridable factory method; getComponentManager() calls it only while holding the lock
        // and only when the cache is empty.
        return new ActivityComponentManager(this);
    }

    // DCL 懒加载组件管理器
    public final ActivityComponentManager getComponentManager() {
        // The unlocked check keeps later calls cheap. The locked recheck below prevents two
        // managers being created when threads race on the first access.
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }
}
