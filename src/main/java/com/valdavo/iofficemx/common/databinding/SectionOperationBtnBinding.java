/*
 * Declares the operation-button binding: a bindable ButtonViewModel and the Button that
 * SectionOperationBtnBindingImpl fills with text and background.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import items.ButtonViewModel;

public abstract class SectionOperationBtnBinding extends ViewDataBinding {

    /**
     * Android Binding Variable
     */
    @Bindable
    public ButtonViewModel item;

    @NonNull
    public final Button button;

    /** Bind all views ids */
    public SectionOperationBtnBinding(Object bindingComponent, View root, int localFieldCount
        , Button button
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }
}
