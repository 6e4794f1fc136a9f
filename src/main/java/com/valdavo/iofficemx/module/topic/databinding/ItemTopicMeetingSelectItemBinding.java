/*
 * Declares the check icon and title views and the bound TopicChoiceBean for a selectable topic
 * row. ItemTopicMeetingSelectItemBindingImpl adds a subtitle view. On each binding pass it shows
 * the icon for a checked choice and writes the title and leader texts.
 */
package com.valdavo.iofficemx.module.topic.databinding;

import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.topic.model.TopicChoiceBean;

public abstract class ItemTopicMeetingSelectItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView selectIcon;

    @NonNull
    public final TextView titleView;

    /**
     * Set via setChoice or BR.choice; null leaves the icon invisible and both texts null.
     */
    @Bindable
    public TopicChoiceBean mChoice;

    /**
     * Stores the icon and title views that the subclass cast from its bindings array.
     */
    public ItemTopicMeetingSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView selectIcon, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectIcon = selectIcon;
        this.titleView = titleView;
    }

    @Nullable
    public TopicChoiceBean getChoice() {
        return mChoice;
    }
}
