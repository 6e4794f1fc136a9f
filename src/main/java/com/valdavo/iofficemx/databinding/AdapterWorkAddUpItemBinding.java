/*
 * Base binding for a module row. It holds the icon, spacer, title and badge views plus the
 * bindable ModuleItem, which AdapterWorkAddUpItemBindingImpl fills from its bindings array and
 * renders.
 */
package com.valdavo.iofficemx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.ModuleItem;

import com.valdavo.widgets.BadgeView;

public abstract class AdapterWorkAddUpItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View spacerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final BadgeView badgeView;

    @Bindable
    public ModuleItem mItem;

    /**
     * The four views arrive already located; the subclass passes them from slots 1, 4, 3 and 2 of
     * its bindings array, in that order.
     */
    public AdapterWorkAddUpItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, View spacerView
        , TextView titleView, BadgeView badgeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.spacerView = spacerView;
        this.titleView = titleView;
        this.badgeView = badgeView;
    }
}
