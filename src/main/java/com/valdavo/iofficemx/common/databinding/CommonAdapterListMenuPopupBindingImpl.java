/*
 * Shows one string, the menu text, in the TextView of a RelativeLayout row. setMenuText stores the
 * text, marks bit 0x1 dirty and requests a rebind, and invalidateAll marks the full-refresh bit
 * 0x2 at the end of construction. executeBindings takes and clears the flags under the lock and
 * sets the text when either bit is present.
 */
package com.valdavo.iofficemx.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.BR;

public class CommonAdapterListMenuPopupBindingImpl extends CommonAdapterListMenuPopupBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RelativeLayout mboundView0;

    /**
     * Bit 0x1 means the menu text changed and 0x2 means refresh everything; the constructor
     * replaces the starting -1 with 0x2.
     */
    public long mDirtyFlags = -1L;

    public CommonAdapterListMenuPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 2 views: the root at index 0 and the menu text view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public CommonAdapterListMenuPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone is enough to pass the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than menuText returns false, signalling that this layout has no such
        // variable.
        if (BR.menuText == variableId) {
            setMenuText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is set, so a rebind that sees bit 0x1 reads the
     * new text.
     */
    public void setMenuText(@Nullable java.lang.String MenuText) {
        this.mMenuText = MenuText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menuText);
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
            // Copying and zeroing the flags together under the lock means a setter running
            // meanwhile marks the binding dirty again instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String menuText = mMenuText;

        // For example, flags 0x1 or 0x2 both write the text, and a null menuText is passed on
        // unchanged to setText.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuTextView, menuText);
        }
    }
}
