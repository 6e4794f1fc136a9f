/*
 * Declares the title row binding: a bindable TitleTextItem and the TextView that
 * SectionTitleTextBindingImpl fills with its text and color.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import items.TitleTextItem;

public abstract class SectionTitleTextBinding extends ViewDataBinding {

    /**
     * Android Binding Variable
     */
    @Bindable
    public TitleTextItem item;

    @NonNull
    public final TextView titleView;

    /** Bind all views ids */
    public SectionTitleTextBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
}
