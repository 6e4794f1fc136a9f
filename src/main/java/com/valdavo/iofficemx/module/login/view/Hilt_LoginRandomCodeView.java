/*
 * Gives a FrameLayout-based view field injection at construction time: every constructor calls
 * inject(), which asks the lazily created ViewComponentManager for its generated component, casts
 * it to LoginRandomCodeViewInjector and passes this view, cast to LoginRandomCodeView, to that
 * injector's inject method.
 */
package com.valdavo.iofficemx.module.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import injection.LoginRandomCodeViewInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginRandomCodeView extends FrameLayout implements GeneratedComponentManager {

    public ViewComponentManager componentManager;
    /**
     * Set by inject() before the injector runs, so a second call does nothing, including one made
     * while injection is still in progress.
     */
    public boolean injected;

    public Hilt_LoginRandomCodeView(Context context) {
        super(context);
        inject();
    }

    public Hilt_LoginRandomCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_LoginRandomCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    public final ViewComponentManager getComponentManager() {
        // Created on the first call and reused afterwards, so inject() and generatedComponent()
        // always share one manager for this view.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((LoginRandomCodeViewInjector) generatedComponent())
                    .inject((LoginRandomCodeView) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
