/*
 * Binds a title string and a SearchFilter to a row of eight TextViews: one title and seven day
 * columns from Monday to Sunday. setTitle sets bit 1 and setItem sets bit 2 of mDirtyFlags, while
 * invalidateAll sets bit 4. Each setter then requests a rebind. executeBindings takes and clears
 * the flags under the lock and updates only the groups whose bits are set, so a new title does not
 * rewrite the seven day columns.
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

import app.scheduling.SearchFilter;

public class AdapterSchedulingItemBindingImpl extends AdapterSchedulingItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 with every bit set. The bits are 1 for title, 2 for item and 4 for a full
     * refresh.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;
    @NonNull
    public final TextView quaternaryText;
    @NonNull
    public final TextView quinaryText;
    @NonNull
    public final TextView senaryText;
    @NonNull
    public final TextView septenaryText;

    public AdapterSchedulingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 9 views: the root at index 0, the title at 1 and the seven day columns at 2 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public AdapterSchedulingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag((Object) null);
        this.primaryText = (TextView) bindings[2];
        this.primaryText.setTag((Object) null);
        this.secondaryText = (TextView) bindings[3];
        this.secondaryText.setTag((Object) null);
        this.tertiaryText = (TextView) bindings[4];
        this.tertiaryText.setTag((Object) null);
        this.quaternaryText = (TextView) bindings[5];
        this.quaternaryText.setTag((Object) null);
        this.quinaryText = (TextView) bindings[6];
        this.quinaryText.setTag((Object) null);
        this.senaryText = (TextView) bindings[7];
        this.senaryText.setTag((Object) null);
        this.septenaryText = (TextView) bindings[8];
        this.septenaryText.setTag((Object) null);
        this.setRootTag(root);
        // Bit 4 is in both masks used by executeBindings, so this first pass writes the title and
        // all seven columns.
        this.invalidateAll();
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            // Set under the lock shared with executeBindings, so a flag raised during a pass is
            // either taken by that pass or left for the next one.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setItem(@Nullable SearchFilter item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String titleTitle = this.mTitle;
        SearchFilter itemItem = this.mItem;
        String itemQuinaryText = null;
        String itemSenaryText = null;
        String itemSeptenaryText = null;
        String itemQuaternaryText = null;
        String itemSecondaryText = null;
        String itemTertiaryText = null;
        String itemPrimaryText = null;
        // Mask 5 is 1|4, for a title change or a full refresh, and mask 6 is 2|4, for an item
        // change or a full refresh. For example, setTitle alone gives flags 1: 1 & 5 = 1 and 1 & 6
        // = 0, so only titleView is updated.
        long dirtyFlagsForTitle = dirtyFlags & 5L;
        long dirtyFlagsForItem = dirtyFlags & 6L;
        // With no item, all seven strings stay null and the day columns receive null.
        if (dirtyFlagsForItem != 0L && itemItem != null) {
            // primaryText shows Monday, and the views run in order up to septenaryText for Sunday.
            // The getters are read in a different order, but each one feeds its own column.
            itemPrimaryText = itemItem.getMonday();
            itemSenaryText = itemItem.getSaturday();
            itemSeptenaryText = itemItem.getSunday();
            itemQuaternaryText = itemItem.getThursday();
            itemSecondaryText = itemItem.getTuesday();
            itemTertiaryText = itemItem.getWednesday();
            itemQuinaryText = itemItem.getFriday();
        }

        if (dirtyFlagsForTitle != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleTitle);
        }

        if (dirtyFlagsForItem != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, itemPrimaryText);
            TextViewBindingAdapter.setText(this.secondaryText, itemSecondaryText);
            TextViewBindingAdapter.setText(this.tertiaryText, itemTertiaryText);
            TextViewBindingAdapter.setText(this.quaternaryText, itemQuaternaryText);
            TextViewBindingAdapter.setText(this.quinaryText, itemQuinaryText);
            TextViewBindingAdapter.setText(this.senaryText, itemSenaryText);
            TextViewBindingAdapter.setText(this.septenaryText, itemSeptenaryText);
        }

    }

    /**
     * True until the first executeBindings clears the flags, and again after either setter.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    /**
     * Title is checked before item. An id that matches neither returns false and changes nothing,
     * and each cast throws if the value's type does not match its id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.title == variableId) {
            this.setTitle((String) variable);
        } else if (BR.item == variableId) {
            this.setItem((SearchFilter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no fields are observed, so this never marks anything
        // dirty.
        return false;
    }

    static {
        // There are no included layouts and no views found by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
