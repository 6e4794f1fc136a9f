/*
 * Declares the delete and title views and the bound TopicListModel for a topic list row.
 * ItemTopicMeetingItemBindingImpl adds the leader view and writes the model's title and leader
 * name into the texts during its binding pass.
 */
package com.valdavo.iofficemx.module.topic.databinding;

import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.topic.model.TopicListModel;

public abstract class ItemTopicMeetingItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView deleteView;

    @NonNull
    public final TextView titleView;

    /**
     * Set via setItem or BR.item; null clears the leader and title texts.
     */
    @Bindable
    public TopicListModel mItem;

    /**
     * Stores the views the subclass found. deleteView is held here, but no text is bound to it.
     */
    public ItemTopicMeetingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView deleteView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteView = deleteView;
        this.titleView = titleView;
    }

    @Nullable
    public TopicListModel getItem() {
        return mItem;
    }
}
