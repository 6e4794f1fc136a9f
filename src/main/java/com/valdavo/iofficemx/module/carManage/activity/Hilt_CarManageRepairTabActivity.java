package com.valdavo.iofficemx.module.carManage.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.PagerSlidingTabsBaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import injectors.CarManageRepairTabComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Adds dependency injection to CarManageRepairTabActivity, a PagerSlidingTabsBaseActivity. The
 * constructor hooks a context-available listener that calls inject(). inject() then casts the
 * activity component to CarManageRepairTabComponent and injects this activity. Components are
 * reached only through getComponentManager(), which lazily creates one ActivityComponentManager
 * with a locked double check. It stores that manager in a volatile field, so componentManager(),
 * generatedComponent() and inject() all see the same instance.
 */
public abstract class Hilt_CarManageRepairTabActivity extends PagerSlidingTabsBaseActivity implements GeneratedComponentManager {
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
     * Adding the listener at construction means injection follows automatically once the context
     * is available, without any call from subclass code.
     */
    public Hilt_CarManageRepairTabActivity() {
        // 注册注入监听
        registerInjectListener();
    }

    // 完成注入，只执行一次
    public void inject() {
        if (!injected) {
            // Set before injecting, so repeated calls, including a repeated listener dispatch,
            // leave an already injected activity untouched.
            injected = true;
            ((CarManageRepairTabComponent) generatedComponent()).inject((CarManageRepairTabActivity) UnsafeCasts.unsafeCast(this));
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
        // The superclass factory is kept as the delegate of the returned factory.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    // 创建 ActivityComponentManager 对象
    public ActivityComponentManager createComponentManager() {
        // Non-final so a subclass can provide another manager; here it is invoked only inside the
        // lock in getComponentManager().
        return new ActivityComponentManager(this);
    }

    // DCL 懒加载组件管理器
    public final ActivityComponentManager getComponentManager() {
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                // Re-read under the lock: when two threads race past the first check, only one
                // creates a manager. The volatile write lets later unlocked reads see it.
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }
}
