/*
 * Declares the summary section head's view references and its bindable SummarySectionHead for an
 * implementation to fill. The constructor takes the five views in the order arrowIcon, tvTimes,
 * loButtons, separator, tvTitle, which differs from the field order. A subclass must pass them in
 * the constructor's order.
 */
package com.valdavo.iofficemx.module.attendance.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.attendance.model.SummarySectionHead;

public abstract class SectionSummaryHeadBinding extends ViewDataBinding {
    @Bindable
    public SummarySectionHead sectionHead;
    
    @NonNull
    public final ImageView arrowIcon;
    
    @NonNull
    public final LinearLayout loButtons;
    
    @NonNull
    public final View separator;
    
    @NonNull
    public final TextView tvTimes;
    
    @NonNull
    public final TextView tvTitle;

    public SectionSummaryHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrowIcon, TextView tvTimes, LinearLayout loButtons, View separator, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.tvTimes = tvTimes;
        this.loButtons = loButtons;
        this.separator = separator;
        this.tvTitle = tvTitle;
    }
}
