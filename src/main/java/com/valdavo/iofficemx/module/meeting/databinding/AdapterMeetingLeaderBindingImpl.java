/*
 * Fills a leader row from a ParticipantBean and writes the checkbox state back to it.
 * setParticipant, reached through setVariable only for BR.leader, stores the bean, sets dirty bit
 * 0x1 and requests a rebind. executeBindings reads selected, userName and avatarUrl once, then
 * pushes them to the checkbox, to the avatar binder from the binding component and to the name
 * view. The inverse listener is attached only on passes where bit 0x2 is set, and it copies
 * checkBox.isChecked() into the current bean. The binding component must supply ImageBindings,
 * because avatars are drawn through it.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBindings;

import com.valdavo.iofficemx.module.meeting.R;
import com.valdavo.iofficemx.module.meeting.bean.ParticipantBean;
import com.makeramen.roundedimageview.RoundedImageView;

import cn.rongcloud.sealmeeting.BR;

public class AdapterMeetingLeaderBindingImpl extends AdapterMeetingLeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The separator has no binding expression, so its position comes from this id table;
        // mapBindings puts it at index 4, which the constructor passes to the base class as the
        // separator view.
        sViewsWithIds.put(R.id.separator, 4);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Reads mParticipant at the moment of each check change, so after a new setParticipant a
     * toggle updates the new bean; with no bean set, the change stays only in the view.
     */
    public InverseBindingListener checkedChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of participant.selected
            boolean participantSelected = checkBox.isChecked();
            // participant != null
            boolean participantJavaLangObjectNull = false;


            participantJavaLangObjectNull = (mParticipant) != (null);
            if (participantJavaLangObjectNull) {
                mParticipant.setSelected(((boolean) (participantSelected)));
            }
        }
    };
    /**
     * Starts with all bits set and is replaced by 2L in the constructor's invalidateAll; bit 0x1
     * marks a new participant, and bit 0x2 marks a full rebind that also attaches the listener.
     */
    public long mDirtyFlags = -1L;

    public AdapterMeetingLeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public AdapterMeetingLeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[3], (RoundedImageView) bindings[1], (View) bindings[4], (TextView) bindings[2]);
        // The component passed in must supply ImageBindings, because executeBindings calls
        // getImageViewInterface on it for the avatar.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.checkBox.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout = ((RelativeLayout)bindings[0]);
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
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
        // This row answers to BR.leader, not BR.participant, even though it holds
        // a ParticipantBean. Passing the participant id returns false.
        if (BR.leader == variableId) {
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
        notifyPropertyChanged(BR.leader);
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
        boolean participantSelected = false;
        java.lang.String participantUserName = null;
        java.lang.String participantAvatarUrl = null;

        // Example: setting the participant to null leaves selected false and name and url null, so
        // the box is unchecked, the name is blank and bindAvatar receives two nulls.
        if ((dirtyFlags & 0x3L) != 0) {



                if (participant != null) {
                    // read participant.selected
                    participantSelected = participant.getSelected();
                    // read participant.userName
                    participantUserName = participant.getUserName();
                    // read participant.avatarUrl
                    participantAvatarUrl = participant.getAvatarUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, participantSelected);
            this.mBindingComponent.getImageViewInterface().bindAvatar(this.avatarView, participantAvatarUrl, participantUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, participantUserName);
        }
        // Only invalidateAll sets this bit, so the listener is attached on the first pass after
        // construction and not again on each setParticipant, whose flag 0x1 alone skips this
        // block.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, (androidx.databinding.InverseBindingListener)checkedChangedListener);
        }
    }
}
