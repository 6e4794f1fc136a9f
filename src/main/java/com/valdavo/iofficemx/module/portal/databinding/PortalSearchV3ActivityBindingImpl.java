/*
 * Data binding for portal_search_v3_activity: mapBindings collects the root ConstraintLayout and
 * six child views into a seven-slot array, and the constructor hands these to the parent's fields.
 * There are no variables or observable fields, so a rebind only clears the dirty flag.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.portal.R;
import com.valdavo.widgets.ClearEditText;

public class PortalSearchV3ActivityBindingImpl extends PortalSearchV3ActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loSearchBar, 1);
        sViewsWithIds.put(R.id.nameCategory, 2);
        sViewsWithIds.put(R.id.nameCategoryRight, 3);
        sViewsWithIds.put(R.id.tvSearchInput, 4);
        sViewsWithIds.put(R.id.Separator, 5);
        sViewsWithIds.put(R.id.searchFragment, 6);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    public PortalSearchV3ActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public PortalSearchV3ActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow sViewsWithIds, for example slot 5 is Separator and slot 4 is
        // tvSearchInput, bound to searchInput, so a changed map needs these changed too. The 0
        // means no local observable fields.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (FrameLayout) bindings[6]
                , (ClearEditText) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then links this binding to root so it can be found
        // from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 marks a pending rebind; executeBindings resets it to 0.
            mDirtyFlags = 0x1L;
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
        // Returns true for every variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll sets it to 1; hasPendingBindings
     * reports true while it is non-zero.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
