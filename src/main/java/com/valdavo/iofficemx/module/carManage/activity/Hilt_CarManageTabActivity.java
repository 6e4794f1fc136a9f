/*
 * Adds dependency injection to CarManageTabActivity on top of BaseActivity. A listener registered
 * in the constructor runs inject() when the activity's context becomes available. inject() casts
 * the activity component to ClosedChannel and injects this activity through it. The component is
 * obtained from an ActivityComponentManager that is built lazily, once, under
 * componentManagerLock. The manager is then cached for componentManager(), generatedComponent()
 * and inject() alike.
 */
package com.valdavo.iofficemx.module.carManage.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import injectors.ClosedChannel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CarManageTabActivity extends BaseActivity implements GeneratedComponentManager {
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
     * The listener is attached during construction so it is already registered when the
     * context-available callbacks run.
     */
    public Hilt_CarManageTabActivity() {
        // 注册注入监听
        registerInjectListener();
    }

    // 完成注入，只执行一次
    public void inject() {
        if (!injected) {
            // The flag flips before the injection call; after that, every inject() call returns
            // immediately.
            injected = true;
            ((ClosedChannel) generatedComponent()).inject((CarManageTabActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the cached manager, creating it on first access.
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
        // Wraps the superclass factory, which remains the delegate.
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
                // Double check under the lock: racing first callers end up sharing the single
                // manager created here. The volatile field publishes it to callers that take the
                // unlocked fast path.
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }
}
