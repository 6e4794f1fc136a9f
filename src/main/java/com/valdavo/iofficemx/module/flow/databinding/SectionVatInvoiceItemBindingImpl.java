/*
 * Shows a ListState in an invoice row, one way only: the item's text goes to tvName and its note
 * to tvAmount. tvEdit and tvDelete receive no data. setItem sets bit 0x1 and invalidateAll sets
 * bit 0x2 of mDirtyFlags, and executeBindings refreshes both texts when either bit is set.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.BR;

import app.flow.ListState;

public class SectionVatInvoiceItemBindingImpl extends SectionVatInvoiceItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Edit and delete are found by id into slots 3 and 4 of the five-slot array. Slots 0 to 2
        // hold the root, name and amount.
        sViewsWithIds.put(com.valdavo.iofficemx.module.flow.R.id.tvDelete, 3);
        sViewsWithIds.put(com.valdavo.iofficemx.module.flow.R.id.tvEdit, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public SectionVatInvoiceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SectionVatInvoiceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root, amount and name views get setTag(null); tvDelete and tvEdit are left as
        // they are.
        this.tvAmount.setTag(null);
        this.tvName.setTag(null);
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
        if (BR.invoice == variableId) {
            setItem((ListState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, sets bit 0x1, notifies BR.invoice observers and schedules executeBindings.
     * A null item blanks both texts.
     */
    public void setItem(@Nullable ListState Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.invoice);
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
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under the lock, so a setItem during this pass is kept for the
            // next.
            mDirtyFlags = 0;
        }
        java.lang.String itemNote = null;
        ListState item = this.item;
        java.lang.String itemText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.note
                    itemNote = item.getNote();
                    // read item.text
                    itemText = item.getText();
                }
        }
        // No listener is installed, so there is no separate 0x2 branch. The invalidation bit alone
        // still passes the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, itemNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
