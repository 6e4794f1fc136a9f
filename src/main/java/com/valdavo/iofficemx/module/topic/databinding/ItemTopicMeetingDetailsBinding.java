/*
 * Declares the view fields and the bound TopicDetailsItem for a topic meeting details row.
 * ItemTopicMeetingDetailsBindingImpl fills these fields from its inflated views. It then turns the
 * item into four texts and a status color, so a caller sets the item and the views follow on the
 * next binding pass.
 */
package com.valdavo.iofficemx.module.topic.databinding;

import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.topic.model.TopicDetailsItem;

public abstract class ItemTopicMeetingDetailsBinding extends ViewDataBinding {

    @NonNull
    public final View line;

    @NonNull
    public final RelativeLayout schedulePrivateLayout;

    @NonNull
    public final TextView statusDescView;

    @NonNull
    public final TextView titleView;

    /**
     * Set through setDetails or setVariable with BR.item; null leaves every bound text
     * null.
     */
    @Bindable
    public TopicDetailsItem mDetails;

    /**
     * Stores views that the subclass has already found and cast. The subclass passes zero for
     * _localFieldCount because the layout listens to no observable fields.
     */
    public ItemTopicMeetingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View line, RelativeLayout schedulePrivateLayout, TextView statusDescView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.schedulePrivateLayout = schedulePrivateLayout;
        this.statusDescView = statusDescView;
        this.titleView = titleView;
    }

    @Nullable
    public TopicDetailsItem getDetails() {
        return mDetails;
    }
}
