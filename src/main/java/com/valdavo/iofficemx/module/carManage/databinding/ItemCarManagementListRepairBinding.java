/*
 * Holds typed references to the views of a vehicle repair list row and the CarMyListModel bound to
 * it, while a subclass turns that model into text. The constructor only stores the views it is
 * handed, and the listModel field is written by the subclass setter and read each time bindings
 * run.
 */
package com.valdavo.iofficemx.module.carManage.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.carManage.model.CarMyListModel;

public abstract class ItemCarManagementListRepairBinding extends ViewDataBinding {

    @NonNull
    public final TextView beginTimeView;
    @NonNull
    public final TextView carNumberView;
    @Bindable
    public CarMyListModel listModel;
    @NonNull
    public final ImageView imTime;
    @NonNull
    public final ImageView imUser;
    @NonNull
    public final View separator;

    public ItemCarManagementListRepairBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView im_time,
                                                 ImageView im_user, View separator,
                                                 TextView beginTimeView, TextView carNumberView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beginTimeView = beginTimeView;
        this.carNumberView = carNumberView;
        this.imTime = im_time;
        this.imUser = im_user;
        this.separator = separator;
    }
}
