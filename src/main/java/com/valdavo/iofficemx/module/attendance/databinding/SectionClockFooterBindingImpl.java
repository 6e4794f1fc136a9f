/*
 * Fills the clock-in footer from a ClockInFootModel: its address goes into tvAddress, and its
 * showEdit flag decides whether tvEdit is shown. setFootModel and setVariable record a change in
 * bit 0 and request a rebind, and invalidateAll records bit 1. executeBindings consumes both bits
 * at once and writes both views whenever either bit is set.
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
 * Binds a ClockInFootModel to the footer's address text and tvEdit visibility. Only BR.footModel
 * is accepted, and nothing on the model is observed.
 */
public class SectionClockFooterBindingImpl extends SectionClockFooterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These ids let mapBindings put rlClockIn, llClockIn and tvTime in slots 3 to 5, which the
        // constructor reads. Only slots 1 and 2 are bound to data.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlClockIn, 3);
        sViewsWithIds.put(R.id.llClockIn, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
    }

    // bit 0: bound model changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    public SectionClockFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 is the size of the slot array: the root at 0, the two bound texts at 1
        // and 2, and the three id-only views at 3 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SectionClockFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAddress.setTag(null);
        this.tvEdit.setTag(null);
        setRootTag(root);
        // The first full bind runs even with no model, leaving tvAddress empty and tvEdit hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with bit 1 is enough, because any nonzero bit inside the 0x3
            // mask rewrites every bound view.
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

    public void setFootModel(@Nullable com.valdavo.iofficemx.module.attendance.model.ClockInFootModel FootModel) {
        this.footModel = FootModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.footModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.footModel == variableId) {
            setFootModel((com.valdavo.iofficemx.module.attendance.model.ClockInFootModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no property of the model triggers a rebind, so callers must set
        // the model again after changing it.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a setter racing with this pass
            // marks new flags and gets its own rebind.
            mDirtyFlags = 0;
        }
        com.valdavo.iofficemx.module.attendance.model.ClockInFootModel footModel = this.footModel;
        java.lang.String address = null;
        boolean showEdit = false;

        int showEditViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (footModel != null) {
                // read footModel show edit
                showEdit = footModel.showEdit();
                // read footModel address
                address = footModel.getAddress();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (showEdit) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read showEdit ? View.VISIBLE : View.GONE
            showEditViewGONE = (showEdit) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvAddress, address);
            this.tvEdit.setVisibility(showEditViewGONE);
        }
    }
}
