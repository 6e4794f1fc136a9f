/*
 * Abstract binding for one day cell of the week view. It holds the bound DayItem and the title
 * TextView that the subclass constructor supplies.
 */
package com.valdavo.iofficemx.module.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.scheduling.DayItem;

public abstract class AdapterWeekViewItemBinding extends ViewDataBinding {

    @Bindable
    public DayItem mItem;
    @NonNull
    public final TextView titleView;

    public AdapterWeekViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
