/*
 * Shows which meeting occupies a room: the creator's avatar, a subject line, a creator line, and
 * start and end lines built from the first of the meeting's times. setMeetingDetail stores the
 * detail and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings copies and clears
 * the bits under the object lock. It then reads the detail, formats the times through
 * DateTimeHelper and fills string resources before writing every view. The avatar needs the
 * ImageBindings implementation from the DataBindingComponent, and this is checked when the binding
 * is built.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.DateTimeHelper;

import com.valdavo.iofficemx.module.meeting.R;

import app.binding.ImageBindings;

import cn.rongcloud.sealmeeting.BR;

public class SectionMeetingRoomOccupationBindingImpl extends SectionMeetingRoomOccupationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the separator has an id, at index 6. The root 0, avatar 1, creator 2, subject 3,
        // start 4 and end 5 come from binding tags.
        sViewsWithIds.put(R.id.separator, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView5;

    public SectionMeetingRoomOccupationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SectionMeetingRoomOccupationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 is the start-time view, and index 5 stays in this class as the end-time view
        // mboundView5.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Throws at construction when no component supplying ImageBindings was passed in.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.avatarImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.startTimeView.setTag(null);
        this.subjectView.setTag(null);
        this.creatorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // meetingDetail is the only variable id recognised; any other id returns false.
        if (BR.meetingDetail == variableId) {
            setMeetingDetail((com.valdavo.iofficemx.module.meeting.network.model.MeetingDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMeetingDetail(@Nullable com.valdavo.iofficemx.module.meeting.network.model.MeetingDetail MeetingDetail) {
        this.mMeetingDetail = MeetingDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.meetingDetail);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdavo.iofficemx.module.meeting.network.model.MeetingDetail meetingDetail = mMeetingDetail;
        java.lang.String meetingDetailAvatarUrl = null;
        java.util.Date timesOneStartTime = null;
        java.util.List<com.valdavo.iofficemx.module.meeting.network.model.MeetingTime> meetingDetailTimes = null;
        java.lang.String java2LangStringCanMtRoomOccupationEnd = null;
        java.lang.String startDate = null;
        java.util.Date timesOneEndTime = null;
        java.lang.String java2LangStringCanMtRoomOccupationStartStartDateStartDate = null;
        java.lang.String meetingDetailCreateUserName = null;
        java.lang.String endDate = null;
        com.valdavo.iofficemx.module.meeting.network.model.MeetingTime timesOne = null;
        java.lang.String java2LangStringCanMtRoomOccupationSubjectMeetingDetailSubject = null;
        java.lang.String java2LangStringCanMtRoomOccupationTitleMeetingDetailCreateUserName = null;
        java.lang.String meetingDetailSubject = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null detail leaves the time list, URL, subject and creator name null. The
                // resource strings below are still built from those null values.
                if (meetingDetail != null) {
                    // read meetingDetail.times
                    meetingDetailTimes = meetingDetail.getTimes();
                    // read meetingDetail.avatarUrl
                    meetingDetailAvatarUrl = meetingDetail.getAvatarUrl();
                    // read meetingDetail.subject
                    meetingDetailSubject = meetingDetail.getSubject();
                    // read meetingDetail.createUserName
                    meetingDetailCreateUserName = meetingDetail.getCreateUserName();
                }


                // read getFromList(meetingDetail.times, 0)
                timesOne = androidx.databinding.ViewDataBinding.getFromList(meetingDetailTimes, 0);


                // read @string/mt_room_occupation_subject
                java2LangStringCanMtRoomOccupationSubjectMeetingDetailSubject = ((this.subjectView.getResources().getString(com.valdavo.iofficemx.module.meeting.R.string.mt_room_occupation_subject, meetingDetailSubject)));
                // read @string/mt_room_occupation_title
                java2LangStringCanMtRoomOccupationTitleMeetingDetailCreateUserName = ((this.creatorView.getResources().getString(com.valdavo.iofficemx.module.meeting.R.string.mt_room_occupation_title, meetingDetailCreateUserName)));
            // Only the first time entry is shown. When it is null, both dates stay null and are
            // still passed to formatDateTime.
            if (timesOne != null) {
                // read MeetingTime.startTime
                timesOneStartTime = timesOne.getStartTime();
                // read MeetingTime.endTime
                timesOneEndTime = timesOne.getEndTime();
            }


                // read DateTimeHelper.formatDateTime(MeetingTime.startTime)
                startDate = DateTimeHelper.formatDateTime(timesOneStartTime);
                // read DateTimeHelper.formatDateTime(MeetingTime.endTime)
                endDate = DateTimeHelper.formatDateTime(timesOneEndTime);


                // read @string/mt_room_occupation_start
                java2LangStringCanMtRoomOccupationStartStartDateStartDate = ((this.startTimeView.getResources().getString(com.valdavo.iofficemx.module.meeting.R.string.mt_room_occupation_start, startDate)));
                // read @string/mt_room_occupation_end
                java2LangStringCanMtRoomOccupationEnd = ((this.mboundView5.getResources().getString(com.valdavo.iofficemx.module.meeting.R.string.mt_room_occupation_end, endDate)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The creator name is passed to bindAvatar along with the avatar URL.
            this.mBindingComponent.getImageViewInterface().bindAvatar(this.avatarImage, meetingDetailAvatarUrl, meetingDetailCreateUserName);
            // Any set bit rewrites every view, since all values come from the one detail object.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, java2LangStringCanMtRoomOccupationEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeView, java2LangStringCanMtRoomOccupationStartStartDateStartDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectView, java2LangStringCanMtRoomOccupationSubjectMeetingDetailSubject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creatorView, java2LangStringCanMtRoomOccupationTitleMeetingDetailCreateUserName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
