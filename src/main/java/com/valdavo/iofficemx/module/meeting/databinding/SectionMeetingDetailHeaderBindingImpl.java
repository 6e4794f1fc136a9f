/*
 * Binds one meeting detail object to a single text view that shows its subject, inside a
 * linear-layout root. Setting the detail or calling invalidateAll sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later copies and clears those bits under the object lock. If
 * either bit was set, it reads the subject and writes it into the text view.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.BR;

public class SectionMeetingDetailHeaderBindingImpl extends SectionMeetingDetailHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public SectionMeetingDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two views, the root at index 0 and the text at index 1. Nothing is included and no
        // view is looked up by id, so both are found through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SectionMeetingDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that mapBindings used to find these views returns each view's tag to
        // null.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the text view is filled even if no detail is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It replaces any earlier bits rather than adding
                // to them.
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
        // model is the only variable id accepted. Any other id returns false, so the caller can
        // tell the value was not taken.
        if (BR.model == variableId) {
            setMeetingDetail((com.valdavo.iofficemx.module.meeting.network.model.MeetingDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMeetingDetail(@Nullable com.valdavo.iofficemx.module.meeting.network.model.MeetingDetail MeetingDetail) {
        this.model = MeetingDetail;
        synchronized(this) {
            // Bit 0x1 marks the detail as changed. For example, flags left at 0 by a bind become
            // 0x1, and 0x1 & 0x3 is nonzero, so the next pass rewrites the subject.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
            // Copying and zeroing under the lock means a setter called during the bind sets fresh
            // bits for another pass instead of having them cleared here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSubject = null;
        com.valdavo.iofficemx.module.meeting.network.model.MeetingDetail MeetingDetail = this.model;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null detail, modelSubject stays null and that null is passed on to the
                // text view.
                if (MeetingDetail != null) {
                    // read MeetingDetail.subject
                    modelSubject = MeetingDetail.getSubject();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelSubject);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
