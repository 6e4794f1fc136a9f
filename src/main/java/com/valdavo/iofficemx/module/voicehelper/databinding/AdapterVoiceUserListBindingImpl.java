/*
 * Shows an Employee's name and mobile in a LinearLayout row through a two-bit dirty mask.
 * setEmployee and setVariable store the employee, set bit 0x1 and request a rebind, and
 * invalidateAll sets bit 0x2. executeBindings copies and clears the mask under the lock, then
 * writes both texts when either bit was set.
 */
package com.valdavo.iofficemx.module.voicehelper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.rongcloud.sealmeeting.BR;
import com.valdavo.iofficemx.module.voicehelper.R;
import com.valdavo.iofficemx.network.model.privilege.Employee;

public class AdapterVoiceUserListBindingImpl extends AdapterVoiceUserListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view carries a binding tag, so no id lookup table is needed.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;

    public AdapterVoiceUserListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0 and the name and mobile TextViews at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterVoiceUserListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        // Clearing the tags removes the lookup markers from the live views.
        this.mobileText.setTag(null);
        setRootTag(root);
        // Queues the first pass with bit 0x2, so both texts start cleared even if no employee is
        // ever set.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.employee == variableId) {
            setEmployee((Employee) variable);
            return true;
        }
        // Ids other than BR.employee return false and store nothing.
        return false;
    }

    @Override
    public void setEmployee(@Nullable Employee employee) {
        // The employee is stored before the bit is raised, so the next pass sees the new value.
        this.mEmployee = employee;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.employee);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the mask under the same lock that reads it means a setEmployee during the
            // pass raises a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        Employee employee = mEmployee;
        // For example, flags of 0x2 after construction become 0x3 after setEmployee, and one pass
        // writes both texts, with null for each when the employee is null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, employee != null ? employee.getName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, employee != null ? employee.getMobile() : null);
        }
    }

    /**
     * Replaced by 0x2 in invalidateAll before any pass reads it, because instance initializers run
     * before the constructor body.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
