/*
 * Implements the member row binding. setItem and setClickListener each store their value, set
 * their own dirty bit and request a rebind, and setVariable routes the generic variable ids to the
 * same setters. executeBindings then writes the user name and mobile into the two text views and
 * attaches the listener to actionLayout. The flags are read and cleared under the binding's lock,
 * so a change that arrives during a pass marks a new pass instead of vanishing.
 */
package com.valdavo.iofficemx.module.addressbook.databinding;

import android.util.SparseIntArray;
import android.view.View.OnClickListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.rongcloud.sealmeeting.BR;
import com.valdavo.iofficemx.module.addressbook.R;
import com.valdavo.iofficemx.module.addressbook.bean.CustomShareDeptAndUserItem;

public class AddressbookAdapterShareUserBindingImpl extends AddressbookAdapterShareUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;

    public AddressbookAdapterShareUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots found by binding tags, since no id map is given: 0 root, 1 name, 2 mobile, 3
        // action layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AddressbookAdapterShareUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.mobileText.setTag(null);
        this.actionLayout.setTag(null);
        setRootTag(root);
        // The first pass runs with a null item and a null listener, so both texts start null and
        // no click handler is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the "everything" bit, placed above item 0x1 and listener 0x2.
            mDirtyFlags = 0x4L;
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
        // Unknown ids return false; a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((CustomShareDeptAndUserItem) variable);
            return true;
        } else if (BR.clickListener == variableId) {
            setClickListener((OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable CustomShareDeptAndUserItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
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
            mDirtyFlags = 0;
        }
        CustomShareDeptAndUserItem item = mItem;
        OnClickListener clickListener = mClickListener;
        // One combined test over 0x7, which is item 0x1 | listener 0x2 | all 0x4. Setting only the
        // listener (flags 0x2) still rewrites both texts from the current item, and a null item
        // writes null into both.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, item != null ? item.getNameUser() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, item != null ? item.getMobile() : null);
            // A null listener clears whatever listener the action layout had before.
            this.actionLayout.setOnClickListener(clickListener);
        }
    }

    /**
     * All ones until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
