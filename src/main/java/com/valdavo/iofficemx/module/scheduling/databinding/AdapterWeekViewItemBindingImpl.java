/*
 * Binds a DayItem to a day cell with a title TextView and a body TextView. setItem stores the
 * item, sets bit 1 of mDirtyFlags and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings clears the flags under the lock. When either bit is set, it writes the item's
 * numeral to the title and its name to the body, or null to both when there is no item.
 */
package com.valdavo.iofficemx.module.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.rongcloud.sealmeeting.BR;

import app.scheduling.DayItem;

public class AdapterWeekViewItemBindingImpl extends AdapterWeekViewItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 with every bit set. Bit 1 means the item changed and bit 2 means a full
     * refresh.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView bodyText;

    public AdapterWeekViewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 3 views: the root at 0, the body at 1 and the title at 2, which is handed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AdapterWeekViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.bodyText = (TextView) bindings[1];
        this.bodyText.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.setRootTag(root);
        // invalidateAll sets bit 2, so the first pass writes both views even if no item has been
        // set.
        this.invalidateAll();
    }

    public void setItem(@Nullable DayItem item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies under BR.dayItem, the same id that setVariable accepts for this layout.
        this.notifyPropertyChanged(BR.dayItem);
        super.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DayItem item = this.mItem;
        String itemTitleText = null;
        String itemBodyText = null;
        // Mask 3 covers an item change and a full refresh. For example, right after the
        // constructor the flags are 2, and 2 & 3 = 2, so both views are written.
        long dirtyFlagsForItem = dirtyFlags & 3L;
        if (dirtyFlagsForItem != 0L && item != null) {
            itemTitleText = item.getChineseNumeral();
            itemBodyText = item.getName();
        }

        if (dirtyFlagsForItem != 0L) {
            TextViewBindingAdapter.setText(this.bodyText, itemBodyText);
            TextViewBindingAdapter.setText(this.titleView, itemTitleText);
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.dayItem is accepted. Any other id returns false, and the cast throws if the
        // value is not a DayItem.
        if (BR.dayItem == variableId) {
            this.setItem((DayItem) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
