/*
 * Holds the same seven views in the same argument order as the other schedule rows, typed from the
 * layout, and declares setScheduleModel as the subclass's job; no getter exposes the model.
 */
package com.valdavo.iofficemx.module.carManage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ItemCarManageLeaderBindingImpl: the views it hands over by index and its bound variables.
 */
public abstract class ItemCarManageLeaderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imUser;
    @NonNull
    public final android.widget.LinearLayout llPointLayout;
    @NonNull
    public final android.widget.TextView tvFrom;
    /**
     * An ImageView, not a TextView, despite the tv prefix; the same holds for tvToPoint.
     */
    @NonNull
    public final android.widget.ImageView tvFromPoint;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView tvTo;
    @NonNull
    public final android.widget.ImageView tvToPoint;
    /**
     * Readable only from subclasses and this package, since it is protected and has no getter.
     */
    @Bindable
    protected com.valdavo.iofficemx.module.carManage.model.CarScheduleListModel scheduleModel;

    protected ItemCarManageLeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imUser, android.widget.LinearLayout llPointLayout, android.widget.TextView tvFrom, android.widget.ImageView tvFromPoint, android.widget.TextView timeText, android.widget.TextView tvTo, android.widget.ImageView tvToPoint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imUser = imUser;
        this.llPointLayout = llPointLayout;
        this.tvFrom = tvFrom;
        this.tvFromPoint = tvFromPoint;
        this.timeText = timeText;
        this.tvTo = tvTo;
        this.tvToPoint = tvToPoint;
    }

    public abstract void setScheduleModel(@Nullable com.valdavo.iofficemx.module.carManage.model.CarScheduleListModel scheduleModel);
}
