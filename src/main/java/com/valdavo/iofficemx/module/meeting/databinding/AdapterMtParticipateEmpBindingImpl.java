/*
 * Fills an employee participant row's avatar image, user name and participation text from one
 * Participant. setParticipant stores it, sets bit 0x1 and requests a rebind. executeBindings reads
 * the user id, name and participation when bit 0x1 or the full-invalidation bit 0x2 is set, then
 * hands the id and name to an avatar loader from the DataBindingComponent. The constructor
 * therefore needs a component that provides ImageBindings.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.valdavo.iofficemx.module.meeting.R;
import com.valdavo.iofficemx.module.meeting.network.model.Participant;
import com.makeramen.roundedimageview.RoundedImageView;

import app.binding.ImageBindings;

import cn.rongcloud.sealmeeting.BR;

public class AdapterMtParticipateEmpBindingImpl extends AdapterMtParticipateEmpBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The delete text and main layout carry no bound values and are found by view id as slots
        // 4 and 5.
        sViewsWithIds.put(R.id.tvDelete, 4);
        sViewsWithIds.put(R.id.rlMain, 5);
    }
    // views
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final TextView participateText;

    public AdapterMtParticipateEmpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the swipe layout root, 1 the avatar, 2 the user name, 3 the
        // participation text, and 4 and 5 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AdapterMtParticipateEmpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (SwipeRevealLayout) bindings[0]
            , (TextView) bindings[4]
            );
        // Checks up front that a binding component was supplied, so a missing image adapter fails
        // at construction rather than at the first bind pass.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.avatarImage = (RoundedImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.userNameText = (TextView) bindings[2];
        this.userNameText.setTag(null);
        this.participateText = (TextView) bindings[3];
        this.participateText.setTag(null);
        com.valdavo.iofficemx.module.meeting.databinding.AdapterMtParticipateEmpBindingImpl.this.swipeLayout.setTag(null);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setParticipant((Participant) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParticipant(@Nullable Participant Participant) {
        this.participant = Participant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The notification uses BR.item, the same id setVariable accepts.
        notifyPropertyChanged(BR.item);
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
            // The flags are reset under the lock, so a participant set during this pass triggers
            // another one.
            mDirtyFlags = 0;
        }
        Participant participant = this.participant;
        java.lang.String participantParticipate = null;
        // The defaults matter: with a null participant the avatar call receives id 0 and a null
        // name, and both texts are cleared.
        int participantUserId = 0;
        java.lang.String participantUserName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (participant != null) {
                    // read participant.participate
                    participantParticipate = participant.getParticipate();
                    // read participant.userName
                    participantUserName = participant.getUserName();
                    // read participant.userId
                    participantUserId = participant.getUserId();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                // This runs on every pass with a set flag, including the first pass from
                // invalidateAll. The avatar loader is therefore reached with id 0 and a null name
                // when no participant is set yet.
                mBindingComponent.getImageViewInterface().bindAvatarById(this.avatarImage, participantUserId, participantUserName);
            TextViewBindingAdapter.setText(this.userNameText, participantUserName);
            TextViewBindingAdapter.setText(this.participateText, participantParticipate);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): participant
        flag 1 (0x2L): null
    flag mapping end*/
}
