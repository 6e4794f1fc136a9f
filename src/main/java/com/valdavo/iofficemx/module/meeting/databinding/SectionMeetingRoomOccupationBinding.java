/*
 * Holds the views of a room-occupation row (avatar, divider, start time, subject and creator) and
 * the meeting detail bound to them, for a subclass to fill. The constructor only stores the views
 * it is given. mMeetingDetail is bindable, so a change to it can be announced under its property
 * id.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.meeting.network.model.MeetingDetail;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class SectionMeetingRoomOccupationBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView startTimeView;
    @NonNull
    public final TextView subjectView;
    @NonNull
    public final TextView creatorView;
    @Bindable
    public MeetingDetail mMeetingDetail;

    public SectionMeetingRoomOccupationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView avatarImage, View divider, TextView startTimeView, TextView subjectView,
        TextView creatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.startTimeView = startTimeView;
        this.subjectView = subjectView;
        this.creatorView = creatorView;
    }
}
