/*
 * Concrete row binding that maps the inflated layout into a two-slot view array and keeps a
 * dirty-flag word guarded by its own monitor. The ScheduleEmp setter only stores the value. It
 * does not mark anything dirty or request a rebind, and executeBindings clears the flags without
 * writing to any view.
 */
package com.valdavo.iofficemx.module.schedule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.schedule.R;

import cn.rongcloud.sealmeeting.BR;

public class AdapterScheduleCreatEmpBindingImpl extends AdapterScheduleCreatEmpBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the ivAvatar id to slot 1 of the bindings array; slot 0 is the root, which is why
        // mapBindings is asked for two slots.
        sViewsWithIds.put(R.id.ivAvatar, 1);
    }
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public AdapterScheduleCreatEmpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AdapterScheduleCreatEmpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            );
        // The root view comes from slot 0, and its layout tag is cleared once it has been mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-invalidation flag; the single variable has no bit of its own.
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
        // Returns false for any id other than scheduleEmp, so the caller can tell the variable was
        // not taken.
        if (BR.scheduleEmp == variableId) {
            setScheduleEmp((com.valdavo.iofficemx.module.schedule.network.schedule.ScheduleEmp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only assigns the field; no dirty bit is set and no rebind is requested.
     */
    public void setScheduleEmp(@Nullable com.valdavo.iofficemx.module.schedule.network.schedule.ScheduleEmp ScheduleEmp) {
        this.mScheduleEmp = ScheduleEmp;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every pending flag; no view is touched in this pass.
            mDirtyFlags = 0;
        }
    }
}
