/*
 * Base binding for the meeting detail footer. It holds the room name view and the bindable meeting
 * detail from which the subclass reads content and room name.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.meeting.network.model.MeetingDetail;

public abstract class SectionMeetingDetailFooterBinding extends ViewDataBinding {
    @NonNull
    public final TextView roomNameText;
    /**
     * The subclass's setModel writes this field; null is allowed and shows empty texts.
     */
    @Bindable
    public MeetingDetail mModel;

    public SectionMeetingDetailFooterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView roomNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roomNameText = roomNameText;
    }
}
