/*
 * Shows one CarUpdateFault as a row, writing its car number, fault date text and pre-repair date
 * text into three text views. The constructor maps five slots, passes the separator and two text
 * views to the parent and keeps preRepairText here. invalidateAll sets bit 0x2 and setFaultModel
 * sets bit 0x1, and each then requests a bind. executeBindings takes the bits and rewrites all
 * three views if either is set.
 */
package com.valdavo.iofficemx.module.carManage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

import com.valdavo.iofficemx.module.carManage.R;

public class ItemCarManagementListMaintenanceBindingImpl extends ItemCarManagementListMaintenanceBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the separator is found by id, in slot 4. The text views rely on binding tags for
        // slots 1 to 3.
        sViewsWithIds.put(R.id.separator, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView preRepairText;

    public ItemCarManagementListMaintenanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemCarManagementListMaintenanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the separator, slot 2 is faultDateText and slot 1 is carNumberText. Slot 3
        // becomes preRepairText below.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.preRepairText = (android.widget.TextView) bindings[3];
        this.preRepairText.setTag(null);
        this.faultDateText.setTag(null);
        this.carNumberText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first bind.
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
        // Routes BR.model to setFaultModel. A value that is not a CarUpdateFault throws on the
        // cast, and any other id returns false.
        if (BR.model == variableId) {
            setFaultModel((com.valdavo.iofficemx.module.carManage.model.CarUpdateFault) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFaultModel(@Nullable com.valdavo.iofficemx.module.carManage.model.CarUpdateFault Model) {
        this.model = Model;
        synchronized(this) {
            // The OR keeps a pending 0x2, so one pass serves both the invalidation and the new
            // model.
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
            dirtyFlags = mDirtyFlags;
            // Flags are swapped out under the lock, so a set that lands while the views are being
            // written raises a fresh bit.
            mDirtyFlags = 0;
        }
        java.lang.String modelCarNumber = null;
        java.lang.String modelFaultDateText = null;
        java.lang.String modelPreRepairDateText = null;
        com.valdavo.iofficemx.module.carManage.model.CarUpdateFault model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {



                // carNumberText is filled from getCarNumber, while the two dates come from the
                // text getters. For example, after setFaultModel(null) the flags are 0x1 and all
                // three views get null.
                if (model != null) {
                    // read model.carNumber
                    modelCarNumber = model.getCarNumber();
                    // read model.faultDateText
                    modelFaultDateText = model.getFaultDateText();
                    // read model.preRepairDateText
                    modelPreRepairDateText = model.getPreRepairDateText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preRepairText, modelPreRepairDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faultDateText, modelFaultDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carNumberText, modelCarNumber);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
