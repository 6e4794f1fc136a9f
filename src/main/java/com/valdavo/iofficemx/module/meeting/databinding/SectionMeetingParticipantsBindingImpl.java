/*
 * Shows one participant row: avatar, user name, sign-in time with its icon, a reason, and a text
 * shown only for cancelled participants. setParticipant stores the bean and sets dirty bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings copies and clears the bits under the object
 * lock, reads each field from the bean once, works out two visibilities and writes all values into
 * the views. The avatar is drawn through the ImageBindings implementation supplied by the
 * DataBindingComponent, so construction throws without one.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.meeting.R;

import app.binding.ImageBindings;

import cn.rongcloud.sealmeeting.BR;

public class SectionMeetingParticipantsBindingImpl extends SectionMeetingParticipantsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the separator is found by id, and it is stored at index 7. The other seven views,
        // at indexes 0 to 6, come from binding tags.
        sViewsWithIds.put(R.id.separator, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;

    public SectionMeetingParticipantsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SectionMeetingParticipantsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own order: avatar 1, separator 7, sign image
        // 6, sign time 5, reason 4, user name 2. The root at 0 and the text at 3 are kept as
        // fields of this class.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Throws at once when no binding component supplying ImageBindings was given, instead of
        // failing later when the avatar is bound.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.avatarImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.signImage.setTag(null);
        this.signTimeView.setTag(null);
        this.reasonView.setTag(null);
        this.userNameView.setTag(null);
        setRootTag(root);
        // Until a participant is set, the first full bind runs with a null participant.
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
        // participant is the only variable id recognised; other ids return false.
        if (BR.participant == variableId) {
            setParticipant((com.valdavo.iofficemx.module.meeting.bean.ParticipantBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParticipant(@Nullable com.valdavo.iofficemx.module.meeting.bean.ParticipantBean Participant) {
        this.mParticipant = Participant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.participant);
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
        com.valdavo.iofficemx.module.meeting.bean.ParticipantBean participant = mParticipant;
        java.lang.String participantFormatSignTime = null;
        int participantCancelVisibility = 0;
        java.lang.String participantAvatarUrl = null;
        java.util.Date participantSignTime = null;
        java.lang.String userName = null;
        java.lang.String reason = null;
        int participantSignTimeVisibility = 0;
        boolean participantCancel = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null participant every value keeps its default: null strings and date,
                // and cancel false.
                if (participant != null) {
                    // read participant.avatarUrl
                    participantAvatarUrl = participant.getAvatarUrl();
                    // read participant.formatSignTime
                    participantFormatSignTime = participant.formatSignTime();
                    // read participant.userName
                    userName = participant.getUserName();
                    // read participant.cancel
                    participantCancel = participant.isCancel();
                    // read participant.signTime
                    participantSignTime = participant.getSignTime();
                    // read participant.reason
                    reason = participant.getReason();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Records in the local copy which branch was taken: 0x20 when cancelled, 0x10
                // otherwise.
                if(participantCancel) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read participant.cancel ? View.VISIBLE : View.GONE
                participantCancelVisibility = ((participantCancel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            boolean participantSignTimeNull = (participantSignTime) == (null);

                if((dirtyFlags & 0x3L) != 0) {
                    if(participantSignTimeNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read participant.signTime == null ? View.INVISIBLE : View.VISIBLE
                participantSignTimeVisibility = ((participantSignTimeNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar URL and the user name are passed to bindAvatar together.
            this.mBindingComponent.getImageViewInterface().bindAvatar(this.avatarImage, participantAvatarUrl, userName);
            this.mboundView3.setVisibility(participantCancelVisibility);
            // The icon and the time text share one visibility, so they always show or hide
            // together.
            this.signImage.setVisibility(participantSignTimeVisibility);
            this.signTimeView.setVisibility(participantSignTimeVisibility);
            // The shown time comes from formatSignTime, while the visibility above depends only on
            // whether the raw signTime is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signTimeView, participantFormatSignTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reasonView, reason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, userName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
