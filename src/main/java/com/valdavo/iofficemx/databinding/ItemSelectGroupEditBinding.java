/*
 * Declares the views and the bindable group for a swipeable group row: a RelativeLayout, a
 * SwipeRevealLayout and two TextViews, each supplied by a subclass through the constructor.
 */
package com.valdavo.iofficemx.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.valdavo.iofficemx.network.model.privilege.PriUserGroup;

public abstract class ItemSelectGroupEditBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final SwipeRevealLayout swipeLayout;

    @NonNull
    public final TextView actionView;
    @NonNull
    public final TextView textView;

    /**
     * Public and bindable; no setter is declared in this abstract class, so it is only assigned
     * from outside.
     */
    @Bindable
    public PriUserGroup group;

    public ItemSelectGroupEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rootLayout, SwipeRevealLayout swipeLayout, TextView actionView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.swipeLayout = swipeLayout;
        this.actionView = actionView;
        this.textView = textView;
    }
}
