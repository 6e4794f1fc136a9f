/*
 * Injects the widget's fields from its view component while the view is being constructed. The
 * constructor calls inject, which gets the component through a component manager created on first
 * use. The injected flag makes any later call do nothing.
 */
package com.valdavo.iofficemx.common.widget.form.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.attachment.AttachmentWidgetComponent;

/**
 * Base of AttachmentWidget (a LinearLayout) that injects it from its activity's view component.
 */
public abstract class Hilt_AttachmentWidget extends LinearLayout implements GeneratedComponentManager {

    public ViewComponentManager componentManager;
    /**
     * Set before the component call, so a repeated inject call does nothing.
     */
    public boolean injected;

    public Hilt_AttachmentWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public final ViewComponentManager getComponentManager() {
        if (componentManager == null) {
            // Created on the first request, then reused for every later lookup.
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((AttachmentWidgetComponent) generatedComponent())
                    .inject((AttachmentWidget) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
