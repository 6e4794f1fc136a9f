/*
 * Holds typed references to the views of a vehicle scrap list row and the CarMyListModel shown in
 * it, while a subclass turns that model into text. The constructor only stores the views it
 * receives, and listModel is set by the subclass setter and read whenever bindings execute.
 */
package com.valdavo.iofficemx.module.carManage.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.carManage.model.CarMyListModel;

// 车辆报废 - 列表项
public abstract class ItemCarManagementListScrapBinding extends ViewDataBinding {


    @NonNull
    public final TextView creatorDateView;
    @NonNull
    public final TextView carNumberView;
    /**
     * Null until a model is set, and in that state the row's texts are emptied.
     */
    @Bindable
    public CarMyListModel listModel;
    @NonNull
    public final ImageView imTime;
    @NonNull
    public final ImageView imUser;
    @NonNull
    public final View separator;

    public ItemCarManagementListScrapBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView im_time,
                                                ImageView im_user, View separator,
                                                TextView creatorDateView, TextView carNumberView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.creatorDateView = creatorDateView;
        this.carNumberView = carNumberView;
        this.imTime = im_time;
        this.imUser = im_user;
        this.separator = separator;
    }
}
