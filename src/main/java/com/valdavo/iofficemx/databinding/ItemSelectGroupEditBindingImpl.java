/*
 * Shows a contact group's name in a swipeable edit row. A group passed under the item id is stored
 * in the group field, sets bit 0x1 and requests a rebind. executeBindings later takes and clears
 * the flags and writes the group name into textView. The constructor maps five views and then
 * calls invalidateAll, so a first binding pass is scheduled.
 */
package com.valdavo.iofficemx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.R;

import cn.rongcloud.sealmeeting.BR;

/**
 * Binds group (PriUserGroup) to the item_select_group_edit row. Bit 0x1: the variable changed.
 */
public class ItemSelectGroupEditBindingImpl extends ItemSelectGroupEditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by ID go to these indexes of the bindings array. Index 0 is the root, and
        // index 4, the name text, has no entry here.
        sViewsWithIds.put(R.id.swipeRevealLayout, 1);
        sViewsWithIds.put(R.id.tvDelete, 2);
        sViewsWithIds.put(R.id.rlMain, 3);
    }
    /**
     * Starts with every bit set, so a rebind counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ItemSelectGroupEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemSelectGroupEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            this.group = (com.valdavo.iofficemx.network.model.privilege.PriUserGroup) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing together under the lock means a setVariable arriving during this
        // pass sets a fresh bit and is bound on the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdavo.iofficemx.network.model.privilege.PriUserGroup item = this.group;
        // With a null group nothing is written, so the text from the previous binding stays on
        // screen.
        if ((dirtyFlags & 0x1L) != 0 && item != null) {
            textView.setText(item.getGroupName());
        }
    }
}
