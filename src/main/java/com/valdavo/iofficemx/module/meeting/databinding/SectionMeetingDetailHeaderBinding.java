/*
 * Base binding for the meeting detail header. It carries only a bindable meeting detail field
 * named model and no view references, and the constructor just forwards its arguments to
 * ViewDataBinding.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.meeting.network.model.MeetingDetail;

public abstract class SectionMeetingDetailHeaderBinding extends ViewDataBinding {
    @Bindable
    public MeetingDetail model;

    public SectionMeetingDetailHeaderBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
