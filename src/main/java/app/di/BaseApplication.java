package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.valdavo.iofficemx.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import rg.a;

public abstract class BaseApplication extends Application implements sg.b_2 {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
        new ComponentSupplier() {
          // Builds the application component with a context module around this application.
          @Override
          public Object get() {
            return DaggerBaseApplication_HiltComponents_ApplicationC.builder()
                .contextModule(new a(BaseApplication.this))
                .build();
          }
        });

    public sg.b_2 componentManager() {
        return getComponentManagerHolder();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManagerHolder().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        ((AppComponent) generatedComponent()).inject((App) sg.d_2.a(this));
        super.onCreate();
    }

    public final ApplicationComponentManager getComponentManagerHolder() {
        return componentManager;
    }
}
