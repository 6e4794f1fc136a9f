/*
 * Application base that owns the application-level Hilt component: a manager builds it through a
 * supplier when first requested, and onCreate uses it to inject the App before the platform's own
 * startup runs.
 */
package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.valdavo.iofficemx.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.valdavo.iofficemx.AppComponentImpl;

public abstract class BaseApplication extends Application implements GeneratedComponentManager {
    /**
     * The supplier hands this application to ApplicationContextModule, so the built component can
     * provide the application context.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
        new ComponentSupplier() {
          @Override
          public Object get() {
            return AppComponentImpl.builder()
                .applicationContextModule(new ApplicationContextModule(BaseApplication.this))
                .build();
          }
        });

    /**
     * Returns the same manager as getComponentManagerHolder, typed as the general interface.
     */
    public GeneratedComponentManager componentManager() {
        return getComponentManagerHolder();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManagerHolder().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        ((AppComponent) generatedComponent()).inject((App) UnsafeCasts.unsafeCast(this));
        super.onCreate();
    }

    public final ApplicationComponentManager getComponentManagerHolder() {
        return componentManager;
    }
}
