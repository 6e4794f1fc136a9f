/*
 * Shows one CarScheduleListModel as a list row by copying its number, from, to, driver text and
 * time strings into five text views. The constructor finds the row's views with mapBindings and
 * passes part of them to the abstract parent. It then calls invalidateAll so that the first pass
 * binds. setScheduleModel, or setVariable with BR.scheduleModel, stores the model, sets dirty bit
 * 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings later takes the
 * bits and rewrites every text view when either bit is set.
 */
package com.valdavo.iofficemx.module.carManage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

import com.valdavo.iofficemx.module.carManage.R;

public class ItemCarManageLeaderBindingImpl extends ItemCarManageLeaderBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding tag are found by id, and each id goes into the slot given here.
        // Slots 6 to 11 must therefore stay below the array size of 12 that is passed to
        // mapBindings.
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

    public ItemCarManageLeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 12-slot array. Slot 0 holds the root, and
        // every other view sits at the index taken from its tag or from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemCarManageLeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slots 11, 6, 9, 7, 5, 10 and 8 in the order its constructor lists
        // them. It also receives 0 as the count of observed local fields, which is why
        // onFieldChange has nothing to track.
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
        // Each captured view's tag is cleared once the view is held in a field, and setRootTag
        // then attaches this binding to the root.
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
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first bind,
        // so a new row is filled even before any model is set.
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
            // Reads the bits under the same lock that the setters and executeBindings use. Any
            // nonzero value counts as pending work.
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
            // OR-ing the bit keeps a pending 0x2 from invalidateAll, so both causes survive until
            // the next bind.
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
            // The bits are read and cleared in one locked step, so a setter that runs during the
            // bind marks a new pass and its change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String scheduleModelTime = null;
        java.lang.String scheduleModelFrom = null;
        java.lang.String scheduleModelDriverText = null;
        java.lang.String scheduleModelNumber = null;
        java.lang.String scheduleModelTo = null;
        com.valdavo.iofficemx.module.carManage.model.CarScheduleListModel scheduleModel = this.scheduleModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all five strings stay null. For example,
                // setScheduleModel(null) right after construction leaves the flags at 0x3, which
                // passes the mask, so every text view is set to null.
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
