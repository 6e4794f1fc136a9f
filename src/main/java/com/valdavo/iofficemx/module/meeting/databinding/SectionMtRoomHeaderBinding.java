/*
 * Holds the views of a meeting-room section header (a header view, a room image, a divider and
 * room name text) plus the SectionModel bound to them. The constructor only stores the views
 * passed in. Nothing here reads mHeaderInfo or writes to the views.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import section.SectionModel;

public abstract class SectionMtRoomHeaderBinding extends ViewDataBinding {
    @NonNull
    public final View headerView;
    @NonNull
    public final ImageView roomImage;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView roomNameView;
    @Bindable
    public SectionModel mHeaderInfo;

    public SectionMtRoomHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View headerView, ImageView roomImage, View divider, TextView roomNameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.roomImage = roomImage;
        this.divider = divider;
        this.roomNameView = roomNameView;
    }
}
