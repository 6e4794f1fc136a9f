/*
 * Fills a summary row's title and day-times texts from a SummaryItems. setSummaryItems marks bit 0
 * and requests a rebind, and invalidateAll marks bit 1. executeBindings writes both texts whenever
 * either bit is set, using null for both when no item is bound.
 */
package com.valdavo.iofficemx.module.attendance.databinding;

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

public class SectionSummaryItemBindingImpl extends SectionSummaryItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // bit 0: bound items changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvDayTimes;
    @NonNull
    public final TextView tvTitle;

    public SectionSummaryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 3 covers index 2, the highest index the constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SectionSummaryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The parent constructor receives no views, so this class casts and stores the two text
        // views itself.
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvDayTimes = (android.widget.TextView) bindings[2];
        this.tvDayTimes.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so both texts are written once even if no item is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    public void setSummaryItems(@Nullable com.valdavo.iofficemx.module.attendance.model.SummaryItems SummaryItems) {
        // A null item is accepted and clears both texts on the next pass.
        this.summaryItems = SummaryItems;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.summaryItems);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.summaryItems == variableId) {
            // Other ids return false. A value for this id that is not a SummaryItems throws
            // ClassCastException.
            setSummaryItems((com.valdavo.iofficemx.module.attendance.model.SummaryItems) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes inside the item are never observed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter that runs during this pass leaves its bit set
            // for the next one.
            mDirtyFlags = 0;
        }
        com.valdavo.iofficemx.module.attendance.model.SummaryItems summaryItems = this.summaryItems;
        java.lang.String summaryItemsDayTimes = null;
        java.lang.String summaryItemsTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // read summaryItems != null ? summaryItems.dayTimes : null
            summaryItemsDayTimes = (summaryItems != null) ? summaryItems.getDayTimes() : null;
            // read summaryItems != null ? summaryItems.title : null
            summaryItemsTitle = (summaryItems != null) ? summaryItems.getTitle() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvDayTimes, summaryItemsDayTimes);
            TextViewBindingAdapter.setText(this.tvTitle, summaryItemsTitle);
        }
    }
}
