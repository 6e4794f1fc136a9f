/*
 * Declares the views of an upcoming-message row and keeps its ThreeLineItem in mMessageItem,
 * exposed through a getter. Writing the item is left to the subclass's setUpcomingMessage.
 */
package com.valdavo.iofficemx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.ThreeLineItem;

import com.valdavo.widgets.BadgeView;

/**
 * Base binding of item_upcoming_message (a message row of the to-do tab): remind icon, title,
 * time, unread badge and arrow; the row's ThreeLineItem is the variable "upcomingMessage" (id 13).
 */
public abstract class ItemUpcomingMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowRight;

    @NonNull
    public final ImageView remindIcon;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final BadgeView badgeView;

    /**
     * Null until setUpcomingMessage stores a value; getUpcomingMessage returns it as is.
     */
    @Bindable
    @Nullable
    protected ThreeLineItem mMessageItem;

    /**
     * The views must be passed in this order: arrow, remind icon, title, time, badge. Each is
     * stored in the matching final field.
     */
    protected ItemUpcomingMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView arrowRight, ImageView remindIcon, TextView titleView, TextView timeView,
            BadgeView badgeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowRight = arrowRight;
        this.remindIcon = remindIcon;
        this.titleView = titleView;
        this.timeView = timeView;
        this.badgeView = badgeView;
    }

    /**
     * Abstract. The getter reads mMessageItem, so an implementation that does not store the value
     * there leaves the getter returning null.
     */
    public abstract void setUpcomingMessage(@Nullable ThreeLineItem upcomingMessage);

    @Nullable
    public ThreeLineItem getUpcomingMessage() {
        return mMessageItem;
    }
}
