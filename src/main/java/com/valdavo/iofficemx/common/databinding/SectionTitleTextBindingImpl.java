/*
 * Binds a TitleTextItem's title and color to one TextView inside a RelativeLayout. setItem records
 * the item with bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings copies
 * and clears the flags under the lock, then writes the text and color when either bit was set. No
 * binding component is used, so none is checked at construction.
 */
package com.valdavo.iofficemx.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.rongcloud.sealmeeting.BR;

import items.TitleTextItem;

public class SectionTitleTextBindingImpl extends SectionTitleTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Both views carry binding tags, so no id lookup table is needed.
        sViewsWithIds = null;
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;

    public SectionTitleTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SectionTitleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first pass sets text and color even without an item.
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
        if (BR.item == variableId) {
            setItem((TitleTextItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable TitleTextItem Item) {
        this.item = Item;
        synchronized(this) {
            // Raises only the item bit, under the lock shared with executeBindings.
            dirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String nameTitle = null;
        int integerColor = 0;
        TitleTextItem itemItem = item;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the title null and the color 0.
                if (itemItem != null) {
                    // read item.title
                    nameTitle = itemItem.getTitle();
                    // read item.color
                    integerColor = itemItem.getColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, nameTitle);
            // The int from getColor() is applied directly as an ARGB color rather than a resource
            // id, and 0 is fully transparent.
            this.titleView.setTextColor(integerColor);
        }
    }
}
