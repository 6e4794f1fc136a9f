/*
 * Binds a ScheduleItem into a list row. setItem stores the item, raises bit 0 and asks for a
 * rebind. executeBindings later snapshots and clears the flags under the object's lock, then
 * writes the subject to nameText and the start and end times, joined by a dash, to the second
 * TextView. invalidateAll raises bit 1, which the same 0x3 test also covers, so a full refresh and
 * an item change follow one path.
 */
package com.valdavo.iofficemx.module.schedule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.BR;
import model.ScheduleItem;

public class AdapterScheduleItemBindingImpl extends AdapterScheduleItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // bit 0: item changed, bit 1: everything invalidated
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    public AdapterScheduleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AdapterScheduleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The time TextView has no public field and is reached only through this reference.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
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
        if (BR.item == variableId) {
            setItem((ScheduleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ScheduleItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps bit 1 set if a full invalidation is still pending.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the item property before the rebind is scheduled.
        notifyPropertyChanged(BR.item);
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
            // The flags are read and cleared together under the lock, so a setter that runs during
            // this pass re-marks them for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringCodeJavaLangStringDash = null;
        java.lang.String itemName = null;
        ScheduleItem item = mItem;
        java.lang.String itemDate = null;
        java.lang.String itemCode = null;
        java.lang.String javaLangStringCodeJavaLangStringDashItemDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, all three strings stay null.
                if (item != null) {
                    // read item.subject
                    itemName = item.getSubject();
                    // read item.startTime
                    itemCode = item.getStartTime();
                    // read item.endTime
                    itemDate = item.getEndTime();
                }


                // read (item.startTime) + ("-")
                javaLangStringCodeJavaLangStringDash = (itemCode) + ("-");


                // read ((item.startTime) + ("-")) + (item.endTime)
                javaLangStringCodeJavaLangStringDashItemDate = (javaLangStringCodeJavaLangStringDash) + (itemDate);
        }
        // Example: startTime "09:00" and endTime "10:00" give "09:00-10:00". A null item gives
        // "null-null", because string concatenation turns null into "null".
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringCodeJavaLangStringDashItemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
        }
    }
}
