/*
 * Adds dependency injection to CarManagePayActivity, which builds on PagerSlidingTabsBaseActivity.
 * A context-available listener set up in the constructor triggers inject(). inject() casts the
 * activity component to CarManagePayComponent and injects this activity. The activity component is
 * reached through an ActivityComponentManager that getComponentManager() creates once with
 * double-checked locking. That manager is cached in a volatile field shared by componentManager(),
 * generatedComponent() and inject().
 */
package com.valdavo.iofficemx.module.carManage.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.PagerSlidingTabsBaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import injectors.CarManagePayComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CarManagePayActivity extends PagerSlidingTabsBaseActivity implements GeneratedComponentManager {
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
     * Wires injection to the moment the activity's context becomes available, rather than to an
     * explicit call from subclass code.
     */
    public Hilt_CarManagePayActivity() {
        // 注册注入监听
        registerInjectListener();
    }

    // 完成注入，只执行一次
    public void inject() {
        if (!injected) {
            // Marking the flag first makes inject() idempotent: a second call after the listener
            // has fired skips the component lookup entirely.
            injected = true;
            ((CarManagePayComponent) generatedComponent()).inject((CarManagePayActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Each call goes through getComponentManager(), so the first caller, whichever it is,
        // triggers creation of the manager.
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
        // The result wraps the superclass factory as its delegate.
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
                // Two threads can both pass the outer null check; this inner check under the lock
                // lets only the first create the manager.
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }
}
