/*
 * Binds an Employee's name into a RoundTextView inside a LinearLayout row. setEmployee stores the
 * employee, sets dirty bit 0x1 and requests a rebind. executeBindings then copies the name, or
 * null when no employee is set, into nameText. mDirtyFlags is the only state linking the setter to
 * the bind pass, and every access to it locks this instance.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import cn.rongcloud.sealmeeting.BR;

import android.view.View;

import androidx.annotation.Nullable;

public class AdapterFlowSignEmployeeBindingImpl extends AdapterFlowSignEmployeeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    public final com.flyco.roundview.RoundTextView nameText;

    public AdapterFlowSignEmployeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are two slots: index 0 is the root LinearLayout and index 1 is nameText. The base
        // class takes no views, so both are assigned in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }
    public AdapterFlowSignEmployeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (com.flyco.roundview.RoundTextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced with 0x2. The 0x3 mask in executeBindings treats this the
                // same as a newly set employee.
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
        // Returns false for any id other than BR.employee. A value of another type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // Only BR.employee is handled. Other ids return false so the caller knows the variable
        // does not belong here.
        if (cn.rongcloud.sealmeeting.BR.employee == variableId) {
            setEmployee((com.valdavo.iofficemx.network.model.privilege.Employee) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmployee(@Nullable com.valdavo.iofficemx.network.model.privilege.Employee Employee) {
        // The employee is stored before the dirty bit is set, so the rebind requested below reads
        // the new value.
        this.mEmployee = Employee;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.rongcloud.sealmeeting.BR.employee);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setEmployee call during binding
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdavo.iofficemx.network.model.privilege.Employee employee = mEmployee;
        java.lang.String employeeName = null;

        long dirtyFlagsNumber = dirtyFlags & 0x3L;
        if (dirtyFlagsNumber != 0) {
            // A null employee leaves employeeName null, and nameText is then given null text.
            if (employee != null) {
                // read employee.name
                employeeName = employee.getName();
            }
        }
        if (dirtyFlagsNumber != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, employeeName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): employee
        flag 1 (0x2L): null
    flag mapping end*/
}
