/*
 * Adds dependency injection to CarMaintainTabActivity on top of PagerSlidingTabsBaseActivity. The
 * constructor registers a context-available listener whose callback runs inject(). inject() casts
 * the activity component to CarMaintainTabComponent and injects this activity. That component is
 * read through an ActivityComponentManager, which getComponentManager() builds on first use and
 * then caches. componentManager(), generatedComponent() and the injection path all share that one
 * cached instance.
 */
package com.valdavo.iofficemx.module.carManage.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.PagerSlidingTabsBaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CarMaintainTabActivity extends PagerSlidingTabsBaseActivity implements GeneratedComponentManager {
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
     * Registering here puts the listener in place before the activity's context becomes available,
     * so the injection callback cannot be missed.
     */
    public Hilt_CarMaintainTabActivity() {
        // 注册注入监听
        registerInjectListener();
    }

    // 完成注入，只执行一次
    public void inject() {
        if (!injected) {
            // The flag is set before the injection call, so any later call, including a repeated
            // listener dispatch, returns without injecting again.
            injected = true;
            ((injectors.CarMaintainTabComponent) generatedComponent()).inject((CarMaintainTabActivity) UnsafeCasts.unsafeCast(this));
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
        // Wraps the superclass factory as the delegate, so view model creation can still fall back
        // to the base factory.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    // 创建 ActivityComponentManager 对象
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // DCL 懒加载组件管理器
    public final ActivityComponentManager getComponentManager() {
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock: if two threads both saw null, the first creates
                // the manager and the second finds it already set. The volatile field makes that
                // write visible to readers that skip the lock.
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }
}
