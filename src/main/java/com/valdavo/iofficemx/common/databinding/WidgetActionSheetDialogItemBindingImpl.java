/*
 * Binds a NameCountPair to a single TextView that is also the layout's root. setItem stores the
 * pair, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings copies and
 * clears the flags under the lock, then writes the name as the text and passes the count to
 * setTextColor.
 */
package com.valdavo.iofficemx.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pairs.NameCountPair;

import cn.rongcloud.sealmeeting.BR;

public class WidgetActionSheetDialogItemBindingImpl extends WidgetActionSheetDialogItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final TextView title;

    public WidgetActionSheetDialogItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only, because the root itself is the single bound view, held as title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public WidgetActionSheetDialogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[0];
        this.title.setTag(null);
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
        // The variable is accepted under the pair id and stored in item; any other id returns
        // false.
        if (BR.pair == variableId) {
            setItem((NameCountPair) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable NameCountPair Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The notification uses the same pair id that setVariable accepts.
        notifyPropertyChanged(BR.pair);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock means a setItem during this pass leaves its bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String nameName = null;
        int integerCount = 0;
        NameCountPair itemItem = item;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null pair leaves the text null and the count 0.
                if (itemItem != null) {
                    // read item.name
                    nameName = itemItem.getName();
                    // read item.count
                    integerCount = itemItem.getCount();
                }
        }
        // Both writes happen together whenever bit 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, nameName);
            this.title.setTextColor(integerCount);
        }
    }
}
