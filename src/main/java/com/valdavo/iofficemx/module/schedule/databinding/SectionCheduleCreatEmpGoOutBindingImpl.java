/*
 * Binds a Schedule to a layout of check-box rows and a recycler list, and shows or hides two views
 * that have no ids according to the schedule's values. The static id table tells mapBindings where
 * each named view lands in a 16-slot array, and the constructor casts those slots into the
 * superclass fields. setSchedule and invalidateAll set dirty bits and ask for a rebind.
 * executeBindings then takes and clears those bits under the instance lock. When bit 0x1 or 0x2 is
 * set, it shows view 1 only for a non-zero schedule id and view 2 only when the schedule is marked
 * as other.
 */
package com.valdavo.iofficemx.module.schedule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdavo.iofficemx.module.schedule.R;

import cn.rongcloud.sealmeeting.BR;

public class SectionCheduleCreatEmpGoOutBindingImpl extends SectionCheduleCreatEmpGoOutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 to 2 hold the root and the two
     * views without ids, and slots 3 to 15 hold the named views passed to the superclass.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.schedulePrivate, 3);
        sViewsWithIds.put(R.id.schedulePrivateText, 4);
        sViewsWithIds.put(R.id.schedulePrivateCheckBox, 5);
        sViewsWithIds.put(R.id.scheduleOthers, 6);
        sViewsWithIds.put(R.id.scheduleOthersText, 7);
        sViewsWithIds.put(R.id.scheduleOthersCheckBox, 8);
        sViewsWithIds.put(R.id.scheduleDeposit, 9);
        sViewsWithIds.put(R.id.scheduleDepositText, 10);
        sViewsWithIds.put(R.id.scheduleDepositRv, 11);
        sViewsWithIds.put(R.id.remindTextAdd, 12);
        sViewsWithIds.put(R.id.scheduleOuting, 13);
        sViewsWithIds.put(R.id.scheduleOutingText, 14);
        sViewsWithIds.put(R.id.scheduleOutingCheckBox, 15);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.view.View mboundView1;
    @NonNull
    public final android.view.View mboundView2;

    public SectionCheduleCreatEmpGoOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the bindings array, one slot for each index from 0 through 15 used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public SectionCheduleCreatEmpGoOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index here must match the one registered for that id in sViewsWithIds; changing one
        // side alone leads to a ClassCastException or hands the superclass the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first pass: with no schedule set, the id reads as 0 and other as false, so
        // views 1 and 2 both start GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed; 0x2 lies inside the 0x3 mask checked in
                // executeBindings, so a pending schedule change is still applied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set, so a new instance reports pending bindings
            // until its first executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the schedule variable is accepted; any other id is ignored and reported with false.
        if (BR.schedule == variableId) {
            setSchedule((com.valdavo.iofficemx.module.schedule.network.schedule.Schedule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSchedule(@Nullable com.valdavo.iofficemx.module.schedule.network.schedule.Schedule Schedule) {
        this.mSchedule = Schedule;
        synchronized(this) {
            // OR-ed under the lock so a bit already set by invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.schedule);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind; edits made inside the
        // current Schedule reach the views only after setSchedule or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a setSchedule that arrives during this pass
        // sets a fresh bit and requests another rebind, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdavo.iofficemx.module.schedule.network.schedule.Schedule schedule = mSchedule;
        boolean schedulePrivateCheckBoxViewVISIBLEViewGONE = false;
        int scheduleViewVisibilityViewGone = 0;
        int _scheduleViewVisibility = 0;
        int schedulePrivateCheckBoxViewVISIBLEViewGONEIntScheduleInt0 = 0;
        int scheduleScheduleId = 0;
        boolean schedulePrivateCheckBoxViewVISIBLEViewGONEIntScheduleInt01 = false;
        int scheduleOtherViewVisibilityViewGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null schedule leaves the id at 0 and other at false, which later become GONE
                // for both views.
                if (schedule != null) {
                    // read schedule.other
                    schedulePrivateCheckBoxViewVISIBLEViewGONEIntScheduleInt01 = schedule.isOther();
                    // read schedule.scheduleId
                    scheduleScheduleId = schedule.getScheduleId();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(schedulePrivateCheckBoxViewVISIBLEViewGONEIntScheduleInt01) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read schedule.scheduleId != 0
                schedulePrivateCheckBoxViewVISIBLEViewGONE = scheduleScheduleId != 0;
            // read schedule.other ? View.VISIBLE : View.GONE
            schedulePrivateCheckBoxViewVISIBLEViewGONEIntScheduleInt0 = schedulePrivateCheckBoxViewVISIBLEViewGONEIntScheduleInt01 ? android.view.View.VISIBLE : android.view.View.GONE;
        if((dirtyFlags & 0x3L) != 0) {
            if(schedulePrivateCheckBoxViewVISIBLEViewGONE) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


            // read schedule.scheduleId != 0 ? View.VISIBLE : View.GONE
            scheduleViewVisibilityViewGone = schedulePrivateCheckBoxViewVISIBLEViewGONE ? android.view.View.VISIBLE : android.view.View.GONE;
            // read schedule.scheduleId != 0 ? View.VISIBLE : View.GONE
            _scheduleViewVisibility = scheduleViewVisibilityViewGone;
            // read schedule.other ? View.VISIBLE : View.GONE
            scheduleOtherViewVisibilityViewGone = schedulePrivateCheckBoxViewVISIBLEViewGONEIntScheduleInt0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a schedule with id 42 and isOther false shows view 1 and hides view 2; id 0
            // hides view 1 whatever the other flag is.
            this.mboundView1.setVisibility(_scheduleViewVisibility);
            this.mboundView2.setVisibility(scheduleOtherViewVisibilityViewGone);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
