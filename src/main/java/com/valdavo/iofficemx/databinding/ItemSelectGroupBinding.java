/*
 * Abstract data binding that adds only a bindable PriUserGroup field to ViewDataBinding and
 * declares no views of its own.
 */
package com.valdavo.iofficemx.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.network.model.privilege.PriUserGroup;

public abstract class ItemSelectGroupBinding extends ViewDataBinding {
    @Bindable
    public PriUserGroup group;

    public ItemSelectGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
