/*
 * Binds a FilterItem to a row with a name TextView and a check ImageView under a RelativeLayout.
 * setItem stores the item, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings copies and clears the flags under the lock, reads the selected state and name,
 * and shows the check mark only for a selected item. No binding component is used.
 */
package com.valdavo.iofficemx.common.databinding;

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

import filter.FilterItem;

public class WidgetDialogFilterItemBindingImpl extends WidgetDialogFilterItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView viewChecked;

    public WidgetDialogFilterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in order: root layout, title and check image, each found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public WidgetDialogFilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.viewChecked = (ImageView) bindings[2];
        this.viewChecked.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The item is accepted under the filterItem id, and any other id returns false so callers
        // know it was not set.
        if (BR.filterItem == variableId) {
            setItem((FilterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable FilterItem Item) {
        this.item = Item;
        synchronized(this) {
            // Only the item bit is set, and the shared lock keeps it from being lost while
            // executeBindings clears the flags.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filterItem);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemIsSelected = false;
        String nameName = null;
        int viewCheckedVISIBLEViewInvisible = 0;
        FilterItem itemItem = item;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item counts as unselected, with a null name.
                if (itemItem != null) {
                    // read item.isSelected
                    itemIsSelected = itemItem.isSelected();
                    // read item.name
                    nameName = itemItem.getName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Selected gives VISIBLE and unselected gives INVISIBLE rather than GONE, so the
                // check image keeps its space and the row's layout is the same either way.
                if(itemIsSelected) {
                    viewCheckedVISIBLEViewInvisible = View.VISIBLE;
                }
                else {
                    viewCheckedVISIBLEViewInvisible = View.INVISIBLE;
                }
        }
        // Title and check visibility are written together on every pass that saw bit 0x1 or 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, nameName);
            this.viewChecked.setVisibility(viewCheckedVISIBLEViewInvisible);
        }
    }
}
