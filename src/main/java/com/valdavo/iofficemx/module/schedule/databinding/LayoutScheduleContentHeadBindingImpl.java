/*
 * Renders a Schedule header. setSchedule and setSerialNumber each store their value, raise their
 * own dirty bit and request a rebind. executeBindings snapshots and clears the flags, then
 * recomputes only the groups whose bits are set. The schedule group (mask 0x5) writes the subject,
 * user name and content, and hides the content row when content is null. The serial group (mask
 * 0x6) writes the serial text, and invalidateAll's bit 2 triggers both groups.
 */
package com.valdavo.iofficemx.module.schedule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.schedule.network.schedule.Schedule;

import cn.rongcloud.sealmeeting.BR;

public class LayoutScheduleContentHeadBindingImpl extends LayoutScheduleContentHeadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // bit 0: schedule changed, bit 1: serial number changed, bit 2: everything invalidated
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    public LayoutScheduleContentHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, subjectText 1, serialText 2, userNameText 3, content row 4 and
        // content text 5. The constructor's casts depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LayoutScheduleContentHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.serialText.setTag(null);
        this.userNameText.setTag(null);
        this.subjectText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops bits 0 and 1, which bit 2 already covers in
                // both masks.
                mDirtyFlags = 0x4L;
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
        if (BR.schedule == variableId) {
            setSchedule((Schedule) variable);
        }
        else if (BR.serialNumber == variableId) {
            setSerialNumber((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSchedule(@Nullable Schedule Schedule) {
        this.mSchedule = Schedule;
        synchronized(this) {
            // Bit 0 is in the 0x5 mask only, so the serial text is not rewritten when just the
            // schedule changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.schedule);
        super.requestRebind();
    }
    public void setSerialNumber(@Nullable String SerialNumber) {
        this.mSerialNumber = SerialNumber;
        synchronized(this) {
            // Bit 1 is in the 0x6 mask only, so the schedule fields are left alone when just the
            // serial number changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.serialNumber);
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
            // The flags are read and cleared together under the lock, so a change that arrives
            // mid-pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scheduleSubject = null;
        boolean scheduleContentNull = false;
        java.lang.String stringValueOfSerialNumber = null;
        Schedule schedule = mSchedule;
        java.lang.String scheduleUserName = null;
        java.lang.String scheduleContent = null;
        int scheduleContentNullViewGONEViewVISIBLE = 0;
        java.lang.String serialNumber = mSerialNumber;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null schedule leaves all three strings null, so content counts as null and the
                // content row is hidden.
                if (schedule != null) {
                    // read schedule.subject
                    scheduleSubject = schedule.getSubject();
                    // read schedule.userName
                    scheduleUserName = schedule.getUserName();
                    // read schedule.content
                    scheduleContent = schedule.getContent();
                }


                // read schedule.content == null
                scheduleContentNull = (scheduleContent) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(scheduleContentNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read schedule.content == null ? View.GONE : View.VISIBLE
                scheduleContentNullViewGONEViewVISIBLE = ((scheduleContentNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // String.valueOf turns a null serial number into the text "null" rather than leaving the
        // view empty.
        if ((dirtyFlags & 0x6L) != 0) {



                // read String.valueOf(serialNumber)
                stringValueOfSerialNumber = java.lang.String.valueOf(serialNumber);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: content "Bring slides" shows the row with that text; null content sets the
            // row to GONE and clears its text.
            this.mboundView4.setVisibility(scheduleContentNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, scheduleContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, scheduleUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectText, scheduleSubject);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialText, stringValueOfSerialNumber);
        }
    }
}
