/*
 * Binds a ParticipantBean to a participant row: the avatar, the name, and a status view shown only
 * for cancelled participants. setParticipant, reached through setVariable for BR.participant,
 * stores the bean, marks dirty bit 0x1 and requests a rebind. executeBindings then reads cancel,
 * userName and avatarUrl once and writes them out. There is no inverse binding, so the row never
 * changes the bean. The binding component must provide ImageBindings for the avatar.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBindings;

import com.valdavo.iofficemx.module.meeting.bean.ParticipantBean;
import com.makeramen.roundedimageview.RoundedImageView;

import cn.rongcloud.sealmeeting.BR;

public class AdapterMeetingParticipantsBindingImpl extends AdapterMeetingParticipantsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RoundedImageView avatarView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView statusView;
    /**
     * Bit 0x1 means a new participant and bit 0x2 a full rebind from invalidateAll; bits 0x4 and
     * 0x8 are set only on the local copy in executeBindings and are never stored here.
     */
    public long mDirtyFlags = -1L;

    public AdapterMeetingParticipantsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the root layout at 0, the avatar at 1, the name at 2 and the
        // status at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AdapterMeetingParticipantsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.rootLayout = ((LinearLayout)bindings[0]);
        this.rootLayout.setTag(null);
        this.avatarView = ((RoundedImageView)bindings[1]);
        this.avatarView.setTag(null);
        this.nameView = ((TextView)bindings[2]);
        this.nameView.setTag(null);
        this.statusView = ((TextView)bindings[3]);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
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
        // Only BR.participant is accepted here. BR.leader returns false.
        if (BR.participant == variableId) {
            setParticipant((ParticipantBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParticipant(@Nullable ParticipantBean Participant) {
        this.mParticipant = Participant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.participant);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes made inside the bean after binding are not observed; the row refreshes only
        // through setParticipant or invalidateAll.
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
        int participantCancelViewStatusViewGONEViewVISIBLE = 0;
        boolean participantCancel = false;
        java.lang.String participantUserName = null;
        java.lang.String participantAvatarUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (participant != null) {
                    // read participant.cancel
                    participantCancel = participant.isCancel();
                    // read participant.userName
                    participantUserName = participant.getUserName();
                    // read participant.avatarUrl
                    participantAvatarUrl = participant.getAvatarUrl();
                }
            // Records which branch of the cancel expression was taken, 0x8 for true and 0x4 for
            // false; nothing later in this method reads these bits.
            if((dirtyFlags & 0x3L) != 0) {
                if(participantCancel) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read participant.cancel ? View.VISIBLE : View.GONE
                participantCancelViewStatusViewGONEViewVISIBLE = ((participantCancel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on either dirty bit, so the first pass after construction binds a null name and
            // url and hides the status.
            this.mBindingComponent.getImageViewInterface().bindAvatar(this.avatarView, participantAvatarUrl, participantUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, participantUserName);
            this.statusView.setVisibility(participantCancelViewStatusViewGONEViewVISIBLE);
        }
    }
}
