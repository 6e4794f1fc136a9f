/*
 * Binds an AttendanceDetails to a row of five TextViews under a LinearLayout. Setting the variable
 * marks a dirty bit and schedules a rebind. executeBindings later takes and clears the dirty bits
 * under the object lock, reads the model's texts and showStatus, and writes them to the views.
 * showStatus picks which of two views shows showName: mboundView4 when false, mboundView5 when
 * true.
 */
package com.valdavo.iofficemx.module.attendance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

public class AdapterAttendanceItemBindingImpl extends AdapterAttendanceItemBinding  {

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
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    public AdapterAttendanceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views from the root, with no included layouts and no id-only
        // views; the constructor below takes them as bindings[0] to bindings[5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AdapterAttendanceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared after mapping; setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with just the invalidate bit, so the first
        // executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ors, so only bit 0x2 remains. executeBindings treats it
                // like a new variable because its mask 0x3 includes both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a setter or invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than attendanceDetails, telling the caller the variable
        // does not belong to this layout. A value of the wrong type throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (BR.attendanceDetails == variableId) {
            setAttendanceDetails((com.valdavo.iofficemx.module.attendance.model.AttendanceDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAttendanceDetails(@Nullable com.valdavo.iofficemx.module.attendance.model.AttendanceDetails AttendanceDetails) {
        this.mAttendanceDetails = AttendanceDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told of the change and a rebind is scheduled; the views themselves change
        // only when executeBindings runs.
        notifyPropertyChanged(BR.attendanceDetails);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a setter running meanwhile sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // attendanceDetails
        com.valdavo.iofficemx.module.attendance.model.AttendanceDetails attendanceDetails = mAttendanceDetails;
        java.lang.String attendanceDetailsWorkTitle = null;
        java.lang.String attendanceDetailsShowName = null;
        java.lang.String attendanceDetailsUPDownText = null;
        java.lang.String attendanceDetailsClockInTitle = null;
        boolean attendanceDetailsShowStatus = false;
        // attendanceDetails.showStatus ? View.GONE : View.VISIBLE
        int attendanceDetailsShowStatusViewGoneViewVisible = 0;
        // attendanceDetails.showStatus ? View.VISIBLE : View.GONE
        int attendanceDetailsShowStatusViewVisibleViewGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves every text null and showStatus false, so the views are
                // cleared, mboundView4 stays VISIBLE and mboundView5 stays GONE.
                if (attendanceDetails != null) {
                    // read attendanceDetails.workTitle
                    attendanceDetailsWorkTitle = attendanceDetails.getWorkTitle();
                    // read attendanceDetails.showStatus
                    attendanceDetailsShowStatus = attendanceDetails.getShowStatus();
                    // read attendanceDetails.showName
                    attendanceDetailsShowName = attendanceDetails.getShowName();
                    // read attendanceDetails.clockInTitle
                    attendanceDetailsClockInTitle = attendanceDetails.getClockInTitle();
                    // read attendanceDetails.UPDownText
                    attendanceDetailsUPDownText = attendanceDetails.getUPDownText();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (attendanceDetailsShowStatus) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // read attendanceDetails.showStatus ? View.VISIBLE : View.GONE
                attendanceDetailsShowStatusViewVisibleViewGone = attendanceDetailsShowStatus ? android.view.View.VISIBLE : android.view.View.GONE;
                // read attendanceDetails.showStatus ? View.GONE : View.VISIBLE
                attendanceDetailsShowStatusViewGoneViewVisible = attendanceDetailsShowStatus ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, attendanceDetailsUPDownText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, attendanceDetailsClockInTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, attendanceDetailsWorkTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, attendanceDetailsShowName);
            this.mboundView4.setVisibility(attendanceDetailsShowStatusViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, attendanceDetailsShowName);
            this.mboundView5.setVisibility(attendanceDetailsShowStatusViewVisibleViewGone);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attendanceDetails
        flag 1 (0x2L): null
        flag 2 (0x4L): attendanceDetails.showStatus ? View.VISIBLE : View.GONE
        flag 3 (0x8L): attendanceDetails.showStatus ? View.VISIBLE : View.GONE
        flag 4 (0x10L): attendanceDetails.showStatus ? View.GONE : View.VISIBLE
        flag 5 (0x20L): attendanceDetails.showStatus ? View.GONE : View.VISIBLE
    flag mapping end*/
}
