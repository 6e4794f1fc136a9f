package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.meeting.CheckableItem;

/**
 * A utility class that provides view data binding support.
 * This class is created by data binding to provide access to the views in
 * the layout that have IDs.
 */
public abstract class SectionNotificationSettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout container;
    /**
     * This is the last item passed to setNotificationSetting, and it is read each time bindings
     * run.
     */
    @Bindable
    public CheckableItem mNotificationSetting;

    /**
     * The views arrive already located. The container has an id but no binding expression, while
     * the icon is also bound by the subclass.
     */
    public SectionNotificationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
    }
}
