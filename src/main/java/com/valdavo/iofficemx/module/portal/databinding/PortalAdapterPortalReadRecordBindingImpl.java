/*
 * Shows one read record: the user name goes into a label, the read-date text into another, and an
 * avatar is drawn through the binding component from the avatar URL and the name. setRecord stores
 * the record and raises dirty bit 0x1, while invalidateAll raises 0x2, and both request a rebind.
 * executeBindings takes and clears the bits under the lock, and if either is set it refreshes all
 * three views. Because the avatar goes through mBindingComponent, a component that supplies
 * ImageBindings must be present when the binding is built.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;
import app.binding.ImageBindings;

public class PortalAdapterPortalReadRecordBindingImpl extends PortalAdapterPortalReadRecordBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView userNameView;

    public long mDirtyFlags = -1L;

    public PortalAdapterPortalReadRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 root, 1 avatar, 2 user-name label, 3 date label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    public PortalAdapterPortalReadRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // If no binding component was given, this fails at construction rather than at the first
        // bind, since executeBindings calls through the component for the avatar.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.avatarView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userNameView = (android.widget.TextView) bindings[2];
        this.userNameView.setTag(null);
        this.dateView.setTag(null);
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
        // Only BR.record is handled; other ids return false without touching state.
        if (BR.record == variableId) {
            setRecord((com.valdavo.iofficemx.module.portal.network.model.Record) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecord(@Nullable com.valdavo.iofficemx.module.portal.network.model.Record Record) {
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.record);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock keeps a setter that runs during
        // binding from having its bit erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/variable declarations
        java.lang.String recordUserName = null;
        java.lang.String recordGetReadDateText = null;
        java.lang.String recordGetAvatarUrl = null;
        com.valdavo.iofficemx.module.portal.network.model.Record record = this.mRecord;


        if ((dirtyFlags & 0x3L) != 0) {
                // With a null record all three strings stay null, so both labels clear and
                // bindAvatar receives a null URL and a null name.
                if (record != null) {
                    // read record.userName
                    recordUserName = record.getUserName();
                    // read record.getReadDateText()
                    recordGetReadDateText = record.getReadDateText();
                    // read record.getAvatarUrl()
                    recordGetAvatarUrl = record.getAvatarUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar call gets the user name as well as the URL; how the two are used is left
            // to the component's adapter.
            this.mBindingComponent.getImageViewInterface().bindAvatar(this.avatarView, recordGetAvatarUrl, recordUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, recordUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, recordGetReadDateText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
