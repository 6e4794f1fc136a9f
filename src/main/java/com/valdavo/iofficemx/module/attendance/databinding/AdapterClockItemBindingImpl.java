/*
 * Fills a clock-in row from one ClockInItems: three texts come from the item, and the bottom line
 * is hidden for the last item. Setting the item marks bit 0 and schedules a rebind, and
 * invalidateAll marks bit 1. executeBindings takes and clears both bits under the object's lock
 * and rewrites all four views when either bit is set.
 */
package com.valdavo.iofficemx.module.attendance.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.iofficemx.module.attendance.R;

import cn.rongcloud.sealmeeting.BR;

/**
 * Binds one ClockInItems to a clock row. Only BR.clockInItems is accepted and no field of the
 * item is observed, so changes inside the item show only after it is set again or everything is
 * invalidated.
 */
public class AdapterClockItemBindingImpl extends AdapterClockItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // mapBindings puts the views with these ids in slots 5 and 6. The root is slot 0 and the
        // four data-bound views fill slots 1 to 4, so the count of 7 passed to mapBindings must
        // exceed the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llDetails, 5);
        sViewsWithIds.put(R.id.tvLensTop, 6);
    }

    // bit 0: bound item changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    public AdapterClockItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // If a slot holds a view whose type differs from the cast in the other constructor,
        // construction fails there with a ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AdapterClockItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[4]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvClockInTime.setTag(null);
        this.tvAddress.setTag(null);
        this.tvTimeTitle.setTag(null);
        this.lineBottom.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the views are written even if no item is ever set. With a
        // null item the texts become null and lineBottom stays visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops bit 0. Nothing is lost, because executeBindings
            // treats either bit the same way.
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

    public void setClockInItems(@Nullable com.valdavo.iofficemx.module.attendance.model.ClockInItems ClockInItems) {
        this.clockInItems = ClockInItems;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clockInItems);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false, so the caller knows the variable does not belong to this layout.
        // A value of the wrong type for this id throws ClassCastException in the cast.
        if (BR.clockInItems == variableId) {
            setClockInItems((com.valdavo.iofficemx.module.attendance.model.ClockInItems) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change inside the item never schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and the clear happen under the same lock as the setters. An item set while
            // the views are being written therefore marks fresh flags and gets another pass
            // instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdavo.iofficemx.module.attendance.model.ClockInItems ClockInItems = this.clockInItems;
        java.lang.String address = null;
        java.lang.String clockInTimeTitle = null;
        java.lang.String timeTitle = null;
        boolean isLast = false;

        int isLastViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (ClockInItems != null) {
                // read model is last
                isLast = ClockInItems.isLast();
                // read model clockInTimeTitle
                clockInTimeTitle = ClockInItems.getClockInTimeTitle();
                // read model address
                address = ClockInItems.getAddress();
                // read model timeTitle
                timeTitle = ClockInItems.getTimeTitle();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isLast) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read isLast ? View.GONE : View.VISIBLE
            isLastViewGONE = (isLast) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvClockInTime, clockInTimeTitle);
            TextViewBindingAdapter.setText(this.tvAddress, address);
            TextViewBindingAdapter.setText(this.tvTimeTitle, timeTitle);
            // Example: an item with isLast true hides lineBottom with GONE, which also removes its
            // space. Any other item, or no item at all, leaves it visible.
            this.lineBottom.setVisibility(isLastViewGONE);
        }
    }
}
