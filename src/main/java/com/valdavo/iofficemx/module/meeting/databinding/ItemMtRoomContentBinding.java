/*
 * Base binding for a room calendar item row. It holds the five views the row exposes and the
 * bindable calendar model; the constructor only stores the views it is handed.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.meeting.network.model.CalendarListModel;

public abstract class ItemMtRoomContentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView partTypeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView subjectText;
    @NonNull
    public final TextView timeText;
    /**
     * The subclass's setModel writes this field and its executeBindings reads it. It may be null,
     * in which case the bound texts are set to null.
     */
    @Bindable
    public CalendarListModel mModel;

    public ItemMtRoomContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout itemLayout, TextView partTypeText, TextView statusText, TextView subjectText,
        TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.partTypeText = partTypeText;
        this.statusText = statusText;
        this.subjectText = subjectText;
        this.timeText = timeText;
    }
}
