/*
 * Shows one CoordinationItem as a row: the driver name goes into nameText, the result of
 * formatTime() into secondaryText, and the car number into primaryText. The constructor maps four
 * tagged views and hands two of them to the parent. It then calls invalidateAll, which sets bit
 * 0x2 and schedules a bind. setCoordinationModel stores the item and sets bit 0x1. executeBindings
 * reads the item and writes all three views whenever either bit is set.
 */
package com.valdavo.iofficemx.module.carManage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

import app.carmanage.model.CoordinationItem;

public class ItemCarManagementListCoordinationBindingImpl extends ItemCarManagementListCoordinationBinding {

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
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView nameText;

    public ItemCarManagementListCoordinationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With sViewsWithIds null, every view must carry a binding tag. The four slots are 0 for
        // the root and 1 to 3 for the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemCarManagementListCoordinationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes secondaryText and slot 1 becomes primaryText, while slot 2 stays here as
        // nameText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.secondaryText.setTag(null);
        this.primaryText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and requests the first bind.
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
        // The id BR.model routes to setCoordinationModel even though the names differ. A
        // value that is not a CoordinationItem throws on the cast.
        if (BR.model == variableId) {
            setCoordinationModel((CoordinationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCoordinationModel(@Nullable CoordinationItem Model) {
        this.model = Model;
        synchronized(this) {
            // OR-ing keeps any pending 0x2, so one later bind covers both the invalidation and the
            // new item.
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
            // Reading and clearing in one locked step lets a set that arrives mid-bind schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelFormatTime = null;
        java.lang.String modelDriverName = null;
        java.lang.String modelCarNumber = null;
        CoordinationItem model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.formatTime()
                    modelFormatTime = model.formatTime();
                    // read model.driverName
                    modelDriverName = model.getDriverName();
                    // read model.carNumber
                    modelCarNumber = model.getCarNumber();
                }
        }
        // For example, setCoordinationModel(null) leaves the flags at 0x1, the mask passes, and
        // all three text views are set to null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelDriverName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, modelFormatTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, modelCarNumber);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
