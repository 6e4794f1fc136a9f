/*
 * Adds dependency injection to CarManageFaultActivity on top of BaseActivity. Injection is tied to
 * the activity's context becoming available: the listener registered in the constructor calls
 * inject(). inject() takes the activity component, casts it to CarManageFaultComponent and injects
 * this activity. The component comes from an ActivityComponentManager that is created lazily under
 * a lock and cached, so every caller reads the same manager.
 */
package com.valdavo.iofficemx.module.carManage.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import injectors.CarManageFaultComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CarManageFaultActivity extends BaseActivity implements GeneratedComponentManager {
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
     * The listener must exist before the context-available event is dispatched, which is why it is
     * added during construction.
     */
    public Hilt_CarManageFaultActivity() {
        // 注册注入监听
        registerInjectListener();
    }

    // 完成注入，只执行一次
    public void inject() {
        if (!injected) {
            // Only the first call injects; later calls see the flag already true and do nothing.
            injected = true;
            ((CarManageFaultComponent) generatedComponent()).inject((CarManageFaultActivity) UnsafeCasts.unsafeCast(this));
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
        // The superclass factory is passed in as the delegate of the returned factory.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    // 创建 ActivityComponentManager 对象
    public ActivityComponentManager createComponentManager() {
        // This method is non-final, so a subclass may supply its own manager; within this class it
        // is called only from the locked section of getComponentManager().
        return new ActivityComponentManager(this);
    }

    // DCL 懒加载组件管理器
    public final ActivityComponentManager getComponentManager() {
        // Fast path: once the cache is filled, no lock is taken. The locked recheck below ensures
        // a single manager when threads race on the first call.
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
