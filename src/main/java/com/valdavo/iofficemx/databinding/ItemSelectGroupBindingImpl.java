/*
 * Concrete data binding that shows a group's name in the layout's single TextView. mapBindings
 * places the views in two slots, 0 the RelativeLayout root and 1 the TextView, with no ID table.
 * setGroup marks flag 0x1 and requests a rebind, while invalidateAll marks 0x2. executeBindings
 * reads and clears the flags under the lock and, if either is set, writes group.getGroupName()
 * into the TextView, or null when there is no group.
 */
package com.valdavo.iofficemx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSelectGroupBindingImpl extends ItemSelectGroupBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view here is mapped by ID; both views are placed by their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    public ItemSelectGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemSelectGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each mapped view's tag is cleared once it has been placed.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        // 65 routes to setGroup; any other ID returns false and changes nothing.
        if (65 == variableId) {
            setGroup((com.valdavo.iofficemx.network.model.privilege.PriUserGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGroup(@Nullable com.valdavo.iofficemx.network.model.privilege.PriUserGroup Group) {
        this.group = Group;
        synchronized(this) {
            // Marks the group as changed for executeBindings; the lock keeps this in step with the
            // read-and-clear there.
            mDirtyFlags |= 0x1L;
        }
        // Lets property-change listeners registered on this binding for ID 65 hear of the new
        // group.
        notifyPropertyChanged(65);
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
            // The flags are copied and zeroed together under the lock, so a setGroup that arrives
            // during the update sets a fresh flag and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupGroupName = null;
        com.valdavo.iofficemx.network.model.privilege.PriUserGroup group = this.group;

        // 0x3 covers both the group flag 0x1 and the invalidate-all flag 0x2; e.g. after only
        // setGroup, 0x1 & 0x3 = 0x1, so the name is read and the text rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null group leaves groupGroupName null, so the TextView is given null text.
                if (group != null) {
                    // read group.groupName
                    groupGroupName = group.getGroupName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, groupGroupName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
