/*
 * Abstract binding for a notification list row, holding the title, time and read-marker views
 * passed in by a subclass and the NotificationItem that fills them.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.portal.network.model.notification.NotificationItem;

public abstract class PortalAdapterMessageListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final ImageView readIndicator;
    /**
     * The subclass setter writes this field and marks the row for rebinding.
     */
    @Bindable
    public NotificationItem mNotificationItem;

    /**
     * Views arrive already looked up by the subclass; this constructor only stores them.
     */
    public PortalAdapterMessageListItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView titleView, TextView timeView, ImageView readIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.timeView = timeView;
        this.readIndicator = readIndicator;
    }
}
