/*
 * Abstract binding for the scheduling item row. It declares its two bindable values: a
 * SearchFilter with one string per weekday, and a title string.
 */
package com.valdavo.iofficemx.module.scheduling.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.scheduling.SearchFilter;

public abstract class AdapterSchedulingItemBinding extends ViewDataBinding {

    @Bindable
    public SearchFilter mItem;
    @Bindable
    public String mTitle;

    public AdapterSchedulingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
