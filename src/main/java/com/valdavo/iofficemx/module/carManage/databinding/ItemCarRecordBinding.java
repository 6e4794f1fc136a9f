/*
 * Holds seven view references for a car record row, passed by the generated subclass in
 * constructor-argument order, and leaves setListModel abstract; the list model has no getter.
 */
package com.valdavo.iofficemx.module.carManage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base of ItemCarRecordBindingImpl: the views it hands over by index and its bound variables.
 */
public abstract class ItemCarRecordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imUser;
    @NonNull
    public final android.widget.LinearLayout llPointLayout;
    @NonNull
    public final android.widget.TextView tvFrom;
    /**
     * An ImageView despite the tv prefix, as is tvToPoint.
     */
    @NonNull
    public final android.widget.ImageView tvFromPoint;
    /**
     * Text view for the begin time; it takes the same argument position that timeText takes in the
     * schedule row bindings.
     */
    @NonNull
    public final android.widget.TextView beginTimeView;
    @NonNull
    public final android.widget.TextView tvTo;
    @NonNull
    public final android.widget.ImageView tvToPoint;
    /**
     * Protected and without an accessor: only subclasses and classes in this package can read the
     * current list model.
     */
    @Bindable
    protected com.valdavo.iofficemx.module.carManage.model.CarMyListModel listModel;

    protected ItemCarRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imUser, android.widget.LinearLayout llPointLayout, android.widget.TextView tvFrom, android.widget.ImageView tvFromPoint, android.widget.TextView beginTimeView, android.widget.TextView tvTo, android.widget.ImageView tvToPoint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imUser = imUser;
        this.llPointLayout = llPointLayout;
        this.tvFrom = tvFrom;
        this.tvFromPoint = tvFromPoint;
        this.beginTimeView = beginTimeView;
        this.tvTo = tvTo;
        this.tvToPoint = tvToPoint;
    }

    public abstract void setListModel(@Nullable com.valdavo.iofficemx.module.carManage.model.CarMyListModel listModel);
}
