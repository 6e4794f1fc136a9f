/*
 * Holds the clock-in row's six views in constructor-argument order and declares setClockInItems as
 * the subclass's job; this base declares no getter and nothing else that reads or changes
 * clockInItems.
 */
package com.valdavo.iofficemx.module.attendance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.RelativeLayout;

/**
 * Base of AdapterClockItemBindingImpl: the views it hands over by index and its bound variables.
 */
public abstract class AdapterClockItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llDetails;
    @NonNull
    public final android.widget.ImageView tvLensTop;
    @NonNull
    public final android.widget.TextView tvClockInTime;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvTimeTitle;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View lineBottom;
    /**
     * Protected, without the m prefix and without a getter: only subclasses and classes in this
     * package can read it.
     */
    @Bindable
    protected com.valdavo.iofficemx.module.attendance.model.ClockInItems clockInItems;

    protected AdapterClockItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llDetails, android.widget.ImageView tvLensTop, android.widget.TextView tvClockInTime, android.widget.TextView tvAddress, android.widget.TextView tvTimeTitle, android.view.View lineBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llDetails = llDetails;
        this.tvLensTop = tvLensTop;
        this.tvClockInTime = tvClockInTime;
        this.tvAddress = tvAddress;
        this.tvTimeTitle = tvTimeTitle;
        this.lineBottom = lineBottom;
    }

    public abstract void setClockInItems(@Nullable com.valdavo.iofficemx.module.attendance.model.ClockInItems clockInItems);
}
