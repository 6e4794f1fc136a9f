/*
 * Abstract base for a section header binding: it holds five child views and the bindable
 * SectionHeader model. A subclass passes the views found in the layout and implements how the
 * model is set and drawn.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.flow.SectionHeader;

public abstract class FlowPreGroupHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView titleView;
    /**
     * Written by the subclass's setter and read during its binding pass; the base class never
     * assigns it.
     */
    @Bindable
    public SectionHeader mModel;
    /**
     * _localFieldCount is handed to ViewDataBinding unchanged; the shown subclass passes 0.
     */
    public FlowPreGroupHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView, LinearLayout buttonsLayout, View dividerView, ImageView statusIcon
        , TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.buttonsLayout = buttonsLayout;
        this.dividerView = dividerView;
        this.statusIcon = statusIcon;
        this.titleView = titleView;
    }
}
