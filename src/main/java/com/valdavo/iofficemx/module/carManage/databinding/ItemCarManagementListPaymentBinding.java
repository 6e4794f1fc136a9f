/*
 * Keeps seven payment-row view references supplied in constructor-argument order and declares the
 * abstract setCarListModel for the subclass; there is no getter for the model.
 */
package com.valdavo.iofficemx.module.carManage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ItemCarManagementListPaymentBindingImpl: the views it hands over by index and its bound variables.
 */
public abstract class ItemCarManagementListPaymentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imTime;
    @NonNull
    public final android.widget.ImageView imUser;
    /**
     * A plain View, so only View methods can be called on it without a cast.
     */
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final android.widget.TextView costText;
    @NonNull
    public final android.widget.TextView payDateText;
    @NonNull
    public final android.widget.TextView carNumberText;
    @NonNull
    public final android.widget.TextView usage;
    /**
     * The abstract setter setCarListModel takes this same type; the field itself has no getter and
     * is visible only to subclasses and this package.
     */
    @Bindable
    protected com.valdavo.iofficemx.module.carManage.model.CarMyListModel model;

    protected ItemCarManagementListPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imTime, android.widget.ImageView imUser, android.view.View separator, android.widget.TextView costText, android.widget.TextView payDateText, android.widget.TextView carNumberText, android.widget.TextView usage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imTime = imTime;
        this.imUser = imUser;
        this.separator = separator;
        this.costText = costText;
        this.payDateText = payDateText;
        this.carNumberText = carNumberText;
        this.usage = usage;
    }

    public abstract void setCarListModel(@Nullable com.valdavo.iofficemx.module.carManage.model.CarMyListModel model);
}
