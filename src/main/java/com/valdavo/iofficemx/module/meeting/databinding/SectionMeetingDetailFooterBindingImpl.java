/*
 * Binds a meeting detail's content and room name to a footer section. setModel, or setVariable
 * with the meetingDetail id, stores the detail, marks bit 0x1 and requests a rebind.
 * executeBindings reads content and room name, hides the content view when the content is empty,
 * and writes both texts. Every view is found through its tag, which is why sViewsWithIds is null.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.BR;

public class SectionMeetingDetailFooterBindingImpl extends SectionMeetingDetailFooterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView contentText;

    public SectionMeetingDetailFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 3-slot array: the root in slot 0, the room name in slot 1 and the content in
        // slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SectionMeetingDetailFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (android.widget.TextView) bindings[2];
        this.contentText.setTag(null);
        // roomNameText was stored by the superclass from slot 1, so its tag is cleared only after
        // the super call.
        this.roomNameText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the footer is filled without any further call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits and still passes the 0x3 mask.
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
        // Only the meetingDetail id is accepted, and any other id returns false.
        if (BR.meetingDetail == variableId) {
            setModel((com.valdavo.iofficemx.module.meeting.network.model.MeetingDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.valdavo.iofficemx.module.meeting.network.model.MeetingDetail Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.meetingDetail);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock lets a setModel arriving mid-pass schedule
            // another pass.
            mDirtyFlags = 0;
        }
        int androidVisibilityModelContentEmptyVISIBLEViewGONE = 0;
        boolean androidTextTextUtilsIsEmptyModelContent = false;
        java.lang.String modelContent = null;
        com.valdavo.iofficemx.module.meeting.network.model.MeetingDetail model = mModel;
        java.lang.String modelRoomName = null;

        // TextUtils.isEmpty treats null and "" alike, so a null model or blank content hides the
        // content view. For example, content "Agenda" makes it VISIBLE and displays the text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.content
                    modelContent = model.getContent();
                    // read model.roomName
                    modelRoomName = model.getRoomName();
                }

                // read android.text.TextUtils.isEmpty(model.content)
                androidTextTextUtilsIsEmptyModelContent = android.text.TextUtils.isEmpty(modelContent);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTextTextUtilsIsEmptyModelContent) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read android.text.TextUtils.isEmpty(model.content) ? View.GONE : View.VISIBLE
                androidVisibilityModelContentEmptyVISIBLEViewGONE = ((androidTextTextUtilsIsEmptyModelContent) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, modelContent);
            // The text is written even when the view is hidden, so clearing the content both
            // empties and hides it in one pass.
            this.contentText.setVisibility(androidVisibilityModelContentEmptyVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomNameText, modelRoomName);
        }
    }
    // dirty flags: 0x1 model changed, 0x2 rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
