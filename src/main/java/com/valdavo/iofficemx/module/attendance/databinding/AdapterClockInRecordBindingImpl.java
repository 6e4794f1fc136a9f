/*
 * Binds a ClockInRecordModel to a record row showing the user name, check time, department and an
 * address line. The variable is set through the model id, stored in mRecord and marked with dirty
 * bit 0x1. executeBindings reads the record, hides the address row when the address is null or
 * empty, and writes the texts.
 */
package com.valdavo.iofficemx.module.attendance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

public class AdapterClockInRecordBindingImpl extends AdapterClockInRecordBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    public AdapterClockInRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views: the root at bindings[0], four TextViews, and a LinearLayout at bindings[4]
        // whose visibility follows the address.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AdapterClockInRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial dirty bits to 0x2, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of or-ing, leaving only bit 0x2, which the 0x3 mask in
                // executeBindings still accepts.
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
        // The id matched here is model, so setRecord is reached only through BR.model.
        if (BR.model == variableId) {
            setRecord((com.valdavo.iofficemx.module.attendance.model.ClockInRecordModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Listeners are notified under the model id, the same id setVariable matches; the views change
     * only when executeBindings runs.
     */
    public void setRecord(@Nullable com.valdavo.iofficemx.module.attendance.model.ClockInRecordModel Record) {
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are tracked, so this never asks for
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a setter running meanwhile leave
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.valdavo.iofficemx.module.attendance.model.ClockInRecordModel record = mRecord;
        // model.deptName
        java.lang.String modelDeptName = null;
        // model.nullOrEmptyAddress ? View.GONE : View.VISIBLE
        int modelNullOrEmptyAddressViewGoneViewVisible = 0;
        // model.userName
        java.lang.String modelUserName = null;
        // model.address
        java.lang.String modelAddress = null;
        // model.checkDateByYMDHM
        java.lang.String modelCheckDateByYMDHM = null;
        // model.nullOrEmptyAddress
        boolean modelNullOrEmptyAddress = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null record keeps every text null and nullOrEmptyAddress false, so the address
                // row stays VISIBLE with empty text.
                if (record != null) {
                    // read model.deptName
                    modelDeptName = record.getDeptName();
                    // read model.userName
                    modelUserName = record.getUserName();
                    // read model.address
                    modelAddress = record.getAddress();
                    // read model.checkDateByYMDHM
                    modelCheckDateByYMDHM = record.getCheckDateByYMDHM();
                    // read model.nullOrEmptyAddress
                    modelNullOrEmptyAddress = record.isNullOrEmptyAddress();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(modelNullOrEmptyAddress) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

            // read model.nullOrEmptyAddress ? View.GONE : View.VISIBLE
            modelNullOrEmptyAddressViewGoneViewVisible = (modelNullOrEmptyAddress) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelCheckDateByYMDHM);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelDeptName);
            this.mboundView4.setVisibility(modelNullOrEmptyAddressViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelAddress);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.nullOrEmptyAddress ? View.GONE : View.VISIBLE
        flag 3 (0x8L): model.nullOrEmptyAddress ? View.GONE : View.VISIBLE
    flag mapping end*/
}
