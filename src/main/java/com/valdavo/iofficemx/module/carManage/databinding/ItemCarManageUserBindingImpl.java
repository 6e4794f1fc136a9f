/*
 * Shows one CarScheduleListModel in a list row by filling five text views with its number, from,
 * to, driver text and time. The constructor collects the row's views through mapBindings, passes
 * part of them to the abstract parent and calls invalidateAll for the first pass. Setting the
 * model, directly or through setVariable with BR.scheduleModel, raises bit 0x1, and invalidateAll
 * raises bit 0x2. Either bit makes executeBindings read the model again and write all five views.
 */
package com.valdavo.iofficemx.module.carManage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

import com.valdavo.iofficemx.module.carManage.R;

public class ItemCarManageUserBindingImpl extends ItemCarManageUserBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of untagged views to array slots 6 through 11. Any new entry needs a slot
        // below 12, the size given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llPointLayout, 6);
        sViewsWithIds.put(R.id.tvFromPoint, 7);
        sViewsWithIds.put(R.id.tvToPoint, 8);
        sViewsWithIds.put(R.id.tvFrom, 9);
        sViewsWithIds.put(R.id.tvTo, 10);
        sViewsWithIds.put(R.id.imUser, 11);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView numberText;
    @NonNull
    public final android.widget.TextView fromText;
    @NonNull
    public final android.widget.TextView toText;
    @NonNull
    public final android.widget.TextView driverText;

    public ItemCarManageUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root once and returns 12 slots. Slot 0 is the root itself, and the
        // other views sit at indices taken from their binding tags or from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemCarManageUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 11, 6, 9, 7, 5, 10 and 8 go to the parent in its constructor's parameter order.
        // The 0 passed with them means no local fields are observed, so onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // A view's tag is cleared after the view is stored, and setRootTag afterwards ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.numberText = (android.widget.TextView) bindings[1];
        this.numberText.setTag(null);
        this.fromText = (android.widget.TextView) bindings[2];
        this.fromText.setTag(null);
        this.toText = (android.widget.TextView) bindings[3];
        this.toText.setTag(null);
        this.driverText = (android.widget.TextView) bindings[4];
        this.driverText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with 0x2 and requests a bind, so the
        // views are written once even if no model ever arrives.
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
            // Checks the bits under the lock shared with the setters, so a bit raised on another
            // thread is seen. Any nonzero value means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.scheduleModel == variableId) {
            setScheduleModel((com.valdavo.iofficemx.module.carManage.model.CarScheduleListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScheduleModel(@Nullable com.valdavo.iofficemx.module.carManage.model.CarScheduleListModel ScheduleModel) {
        this.scheduleModel = ScheduleModel;
        synchronized(this) {
            // The bit is OR-ed rather than assigned, so a pending 0x2 is kept until
            // executeBindings clears both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.scheduleModel);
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
            // The bits are copied and zeroed under the lock, so a change made while this pass runs
            // raises a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String scheduleModelTime = null;
        java.lang.String scheduleModelFrom = null;
        java.lang.String scheduleModelDriverText = null;
        java.lang.String scheduleModelNumber = null;
        java.lang.String scheduleModelTo = null;
        com.valdavo.iofficemx.module.carManage.model.CarScheduleListModel scheduleModel = this.scheduleModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves every string null. For example, after construction plus
                // setScheduleModel(null) the flags are 0x3, 0x3 & 0x3 is nonzero, and all five
                // views receive null text.
                if (scheduleModel != null) {
                    // read scheduleModel.time
                    scheduleModelTime = scheduleModel.getTime();
                    // read scheduleModel.from
                    scheduleModelFrom = scheduleModel.getFrom();
                    // read scheduleModel.driverText
                    scheduleModelDriverText = scheduleModel.getDriverText();
                    // read scheduleModel.number
                    scheduleModelNumber = scheduleModel.getNumber();
                    // read scheduleModel.to
                    scheduleModelTo = scheduleModel.getTo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverText, scheduleModelDriverText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, scheduleModelNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromText, scheduleModelFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toText, scheduleModelTo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, scheduleModelTime);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scheduleModel
        flag 1 (0x2L): null
    flag mapping end*/
}
