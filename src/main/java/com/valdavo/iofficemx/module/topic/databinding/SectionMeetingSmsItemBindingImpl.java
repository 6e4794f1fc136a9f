/*
 * Wraps a meeting SMS section whose views carry no bound expressions. setSmsItem and setVariable
 * only store the FormFieldItem. executeBindings just clears the dirty flags, so hasPendingBindings
 * turns false after the first pass.
 */
package com.valdavo.iofficemx.module.topic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.topic.R;

import app.archives.form.FormFieldItem;

import cn.rongcloud.sealmeeting.BR;

public class SectionMeetingSmsItemBindingImpl extends SectionMeetingSmsItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.schedulePrivate, 1);
        sViewsWithIds.put(R.id.cbSendSMS, 2);
        // The schedule layout and both check boxes are found by id into slots 1 to 3; only the
        // root at slot 0 comes from a binding tag.
        sViewsWithIds.put(R.id.cbIsPrivate, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootResult;

    public SectionMeetingSmsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SectionMeetingSmsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[3]
            , (CheckBox) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        this.rootResult = (LinearLayout) bindings[0];
        this.rootResult.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so hasPendingBindings reports true until the first pass clears it.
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
        // Returns false for any id other than BR.smsItem.
        if (BR.smsItem == variableId) {
            setSmsItem((FormFieldItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSmsItem(@Nullable FormFieldItem SmsItem) {
        // Unlike the other setters, this one neither marks a dirty bit nor requests a rebind,
        // since no view depends on the item.
        this.mSmsItem = SmsItem;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write, so resetting the flags is the only effect of a pass.
            mDirtyFlags = 0;
        }
    }
}
