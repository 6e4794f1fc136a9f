/*
 * Implements the drop-down row binding: the text view shows the item's label, and the image view
 * shows only while the item is selected. setItem marks bit 1 dirty and invalidateAll marks bit 2.
 * executeBindings reads and clears the flags under the lock, then reads the label and the
 * selection once and applies both. Nothing inside the item is observed, so changes within it
 * appear only after setItem or invalidateAll.
 */
package com.valdavo.iofficemx.module.wage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.rongcloud.sealmeeting.BR;
import app.selection.SelectableItem;

public class AdapterWageDropdownBindingImpl extends AdapterWageDropdownBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id; all three are reached through their binding tags.
        sViewsWithIds = null;
    }

    @NonNull
    public final RelativeLayout mboundView0;

    public AdapterWageDropdownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 view slots: the root layout at 0, the text view at 1 and the image view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AdapterWageDropdownBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 0 local fields, since nothing inside the item is observed.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 sets only the invalidate-all bit, which the 0x3 mask in executeBindings counts as
            // dirty.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((SelectableItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable SelectableItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectableItem item = mItem;
        int visibilityItemIsSelectedImageViewGone = 0;
        java.lang.String itemLabel = null;
        boolean itemIsSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the label null and the selection false, so the text is
                // cleared and the image hidden.
                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                    // read item.isSelected
                    itemIsSelected = item.isSelected();
                }
            // Bits 8 and 4 record which selection branch was taken. They change only the local
            // copy, and the 0x3 mask below ignores them.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read item.isSelected ? View.VISIBLE : View.GONE
                visibilityItemIsSelectedImageViewGone = ((itemIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a selected item labelled "A" makes the image VISIBLE and the text "A". The
            // same item unselected makes the image GONE.
            this.imageView.setVisibility(visibilityItemIsSelectedImageViewGone);
            TextViewBindingAdapter.setText(this.textView, itemLabel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
