/*
 * Declares the key-value row binding: the bindable FormFieldItem plus the icon, separator, key and
 * value views that SectionCommonKeyValueType1BindingImpl fills and updates.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.archives.form.FormFieldItem;

public abstract class SectionCommonKeyValueType1Binding extends ViewDataBinding {

    /**
     * Android Binding Variable
     */
    @Bindable
    public FormFieldItem item;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView keyView;
    @NonNull
    public final TextView valueView;

    /** Bind all views ids */
    public SectionCommonKeyValueType1Binding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , View separator
        , TextView keyView
        , TextView valueView
    ) {
        // The views are stored only after the base constructor has run.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.separator = separator;
        this.keyView = keyView;
        this.valueView = valueView;
    }
}
