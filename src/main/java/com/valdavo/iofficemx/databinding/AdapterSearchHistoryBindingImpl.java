/*
 * Shows one keyword string in a TextView inside a LinearLayout row. setKeyword or setVariable
 * stores the text and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both request a rebind.
 * executeBindings then snapshots and clears the bits under the lock and writes the keyword to the
 * TextView when either bit is set.
 */
package com.valdavo.iofficemx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AdapterSearchHistoryBindingImpl extends AdapterSearchHistoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    public long dirtyFlags = -1L;

    public AdapterSearchHistoryBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Two slots: index 0 is the root LinearLayout and index 1 the keyword TextView; there are
        // no included layouts and no views found only by id.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    public AdapterSearchHistoryBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough here, since executeBindings treats 0x1 and
            // 0x2 alike.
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
            return false;
        }
    }

    /**
     * Set the updated variables
     */
    public void setKeyword(@Nullable String keyword) {
        this.mKeyword = keyword;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 57 is the id setVariable matches, so both entry points report the same property change.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false without touching mKeyword.
        if (57 == variableId) {
            setKeyword((String) variable);
        }

        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Executes the data-binding's update process.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock lets a keyword set during the write mark a new pass.
            this.dirtyFlags = 0;
        }
        String keyword = mKeyword;

        // Mask 0x3 covers both bits, so a new keyword and a full refresh do the same single write;
        // a null keyword is passed through as is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, keyword);
        }
    }
}
