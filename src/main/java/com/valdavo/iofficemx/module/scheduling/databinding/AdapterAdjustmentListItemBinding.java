/*
 * Abstract binding for the adjustment list item row. It holds the bound AdjustmentListModel and
 * the title TextView, which the subclass passes in from its mapped views.
 */
package com.valdavo.iofficemx.module.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.scheduling.model.AdjustmentListModel;

public abstract class AdapterAdjustmentListItemBinding extends ViewDataBinding {

    /**
     * Written by setModel in the subclass and read by executeBindings.
     */
    @Bindable
    public AdjustmentListModel mModel;
    @NonNull
    public final TextView titleView;

    public AdapterAdjustmentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
