/*
 * Maps the list screen's ConstraintLayout root, RecyclerView and LoadingView out of a three-slot
 * mapBindings array: the root by tag in slot 0, and the two children by id. The class keeps a
 * dirty mask that invalidateAll sets and executeBindings clears. No binding expression writes to
 * any view, so a pass consists only of zeroing the mask.
 */
package com.valdavo.iofficemx.module.addressbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdavo.iofficemx.module.addressbook.R;

import cn.rongcloud.sealmeeting.BR;

public class AddressbookCategoryAndUserListBindingImpl extends AddressbookCategoryAndUserListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView and LoadingView are found by id into slots 1 and 2. Their order is
        // reversed in the super call below: the LoadingView comes from slot 2 and the RecyclerView
        // from slot 1.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.loadingView, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddressbookCategoryAndUserListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are allocated: the tagged root in slot 0 plus the two id-based views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AddressbookCategoryAndUserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valdavo.iofficemx.common.widget.LoadingView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It makes hasPendingBindings report true until the
                // first pass runs.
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
        // Only BR.loadStatus is accepted. A value of any other type under that id throws
        // ClassCastException at the cast.
        if (BR.loadStatus == variableId) {
            setLoadStatus((com.valdavo.iofficemx.common.widget.LoadingView.LoadStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoadStatus(@Nullable com.valdavo.iofficemx.common.widget.LoadingView.LoadStatus LoadStatus) {
        this.mLoadStatus = LoadStatus;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // A pass writes no view. It only clears the mask, which is what lets hasPendingBindings
        // return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
