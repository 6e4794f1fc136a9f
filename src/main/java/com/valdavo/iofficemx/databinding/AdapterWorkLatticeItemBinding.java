/*
 * Base binding for a grid cell. It holds the icon, its container layout, the title and badge views
 * plus the bindable ModuleItem, which AdapterWorkLatticeItemBindingImpl fills and renders.
 */
package com.valdavo.iofficemx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.ModuleItem;

import com.valdavo.widgets.BadgeView;

public abstract class AdapterWorkLatticeItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final BadgeView badgeView;

    @Bindable
    public ModuleItem mItem;

    /**
     * The views arrive already located; the subclass passes slots 1, 4, 2 and 3 of its bindings
     * array, in this order.
     */
    public AdapterWorkLatticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, LinearLayout containerLayout
        , TextView titleView, BadgeView badgeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.badgeView = badgeView;
    }
}
