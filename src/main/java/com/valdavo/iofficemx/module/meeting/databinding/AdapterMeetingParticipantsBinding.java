package com.valdavo.iofficemx.module.meeting.databinding;

import cn.rongcloud.sealmeeting.BR;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.meeting.bean.ParticipantBean;

/**
 * A participant row bound through BR.participant. The leader row holds the same bean type
 * but uses BR.leader.
 */
public abstract class AdapterMeetingParticipantsBinding extends ViewDataBinding {

    @Bindable
    public ParticipantBean mParticipant;

    public AdapterMeetingParticipantsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
