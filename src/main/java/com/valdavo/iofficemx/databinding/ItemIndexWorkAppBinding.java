/*
 * Declares the views and a bindable string for a layout with a spacer view, a RecyclerView and a
 * title TextView; a subclass supplies the views through the constructor.
 */
package com.valdavo.iofficemx.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemIndexWorkAppBinding extends ViewDataBinding {
    @NonNull
    public final View marginTop;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    /**
     * Public and bindable, but this class declares no setter or getter for it.
     */
    @Bindable
    public String value;

    public ItemIndexWorkAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View marginTop, RecyclerView recyclerView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.marginTop = marginTop;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
