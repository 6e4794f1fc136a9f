/*
 * Declares the action sheet item binding, which holds only a bindable NameCountPair;
 * WidgetActionSheetDialogItemBindingImpl owns the title view and writes the pair into it.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pairs.NameCountPair;

public abstract class WidgetActionSheetDialogItemBinding extends ViewDataBinding {

    /**
     * Android Binding Variable
     */
    @Bindable
    public NameCountPair item;

    /** Bind all views ids */
    public WidgetActionSheetDialogItemBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
