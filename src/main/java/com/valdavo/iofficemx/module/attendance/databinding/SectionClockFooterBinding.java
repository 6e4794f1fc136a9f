/*
 * Declares the footer's view references and its bindable ClockInFootModel for an implementation to
 * fill. The constructor stores the five views in the order llClockIn, rlClockIn, tvTime,
 * tvAddress, tvEdit. Subclasses must pass them in that order, since both layouts share one type
 * and a swap would not fail.
 */
package com.valdavo.iofficemx.module.attendance.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.attendance.model.ClockInFootModel;

public abstract class SectionClockFooterBinding extends ViewDataBinding {
    @Bindable
    public ClockInFootModel footModel;
    
    @NonNull
    public final LinearLayout llClockIn;
    
    @NonNull
    public final LinearLayout rlClockIn;
    
    @NonNull
    public final TextView tvAddress;
    
    @NonNull
    public final TextView tvEdit;
    
    @NonNull
    public final TextView tvTime;

    public SectionClockFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llClockIn, LinearLayout rlClockIn, TextView tvTime, TextView tvAddress, TextView tvEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llClockIn = llClockIn;
        this.rlClockIn = rlClockIn;
        this.tvTime = tvTime;
        this.tvAddress = tvAddress;
        this.tvEdit = tvEdit;
    }
}
