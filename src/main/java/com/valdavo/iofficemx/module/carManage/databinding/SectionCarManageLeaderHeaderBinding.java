/*
 * Holds the icon, title and separator views of a section header for the car management leader
 * screen, together with its SectionModel. The constructor only stores the views, and the subclass
 * sets sectionModel and reads it when it binds.
 */
package com.valdavo.iofficemx.module.carManage.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import section.SectionModel;

public abstract class SectionCarManageLeaderHeaderBinding extends ViewDataBinding {


    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleView;
    /**
     * Null until set, and in that state the header shows no icon and a title made from a null name
     * and a count of 0.
     */
    @Bindable
    public SectionModel sectionModel;
    @NonNull
    public final View separatorView;

    public SectionCarManageLeaderHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, View separatorView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.separatorView = separatorView;
        this.titleView = titleView;
    }


}
