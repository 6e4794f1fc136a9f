/*
 * Declares the bindable FileTypeInfo item and the check box of a transfer-file row. The Impl
 * subclass reads the item into the views and writes the box's checked state back.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.flow.FileTypeInfo;

public abstract class SectionFlowTransferFilesBinding extends ViewDataBinding {

    // variables
    @Bindable
    public FileTypeInfo item;

    @NonNull
    public final CheckBox checkBox;

    public SectionFlowTransferFilesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }
}
