/*
 * Binds one string, the search keyword, into the text view of a LinearLayout row. setSearchText
 * stores the value in the inherited keyword field, marks bit 0x1 dirty and requests a rebind.
 * executeBindings later takes a copy of the flags and clears them under the lock, then sets the
 * text when either the keyword bit or the full-refresh bit 0x2 is set. invalidateAll runs at the
 * end of construction, so the first pass always writes the text.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

public class AdapterSearchBaseHistoryBindingImpl extends AdapterSearchBaseHistoryBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    /**
     * Dirty bits: 0x1 means the keyword changed and 0x2 means refresh everything. The
     * constructor's invalidateAll replaces the starting -1 with 0x2.
     */
    public long mDirtyFlags = -1L;

    public AdapterSearchBaseHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 2 views. Index 0 is the root and index 1 is the text view, which is
        // the order the constructor below casts them in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AdapterSearchBaseHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them in. 0x2 alone already passes the
                // 0x3 test in executeBindings, so any pending keyword bit is covered.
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
        // Only the keyword id is handled. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (BR.keyword == variableId) {
            setSearchText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is raised, so a rebind that sees bit 0x1 reads the
     * new keyword.
     */
    public void setSearchText(@Nullable java.lang.String SearchText) {
        this.keyword = SearchText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.keyword);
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
            // Reading and resetting the flags in one locked step means a setter running meanwhile
            // marks the binding dirty again instead of losing its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String SearchText = keyword;

        // For example, flags 0x1 after setSearchText or 0x2 after invalidateAll both update the
        // text, while 0 skips the update.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, SearchText);
        }
    }
}
