/*
 * Declares the filter row binding with a bindable FilterItem; WidgetDialogFilterItemBindingImpl
 * owns the title and check views and fills them from it.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import filter.FilterItem;

public abstract class WidgetDialogFilterItemBinding extends ViewDataBinding {

    /**
     * Android Binding Variable
     */
    @Bindable
    public FilterItem item;

    /** Bind all views ids */
    public WidgetDialogFilterItemBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
