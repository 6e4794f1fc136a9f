/*
 * Binds one report list item to its row by writing the item's tab name into the single text view
 * under the root. setListItem, or setVariable with the item id, stores the item, raises dirty bit
 * 0x1 and requests a rebind. invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the instance lock and copies the text when either bit is set. State is shared
 * through mDirtyFlags and mListItem.
 */
package com.valdavo.iofficemx.module.report.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.BR;

public class ReportItemListBindingImpl extends ReportItemListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view in this layout carries its own id, so no id map is passed. mapBindings is asked
        // for 2 slots, which the constructor reads back as the root and the text view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    public ReportItemListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ReportItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than ORing is enough: executeBindings checks the mask 0x3,
                // so a full rebind of the tab name follows.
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
        // Any id other than the item id is rejected with false and the current item is kept.
        if (BR.item == variableId) {
            setListItem((com.valdavo.iofficemx.module.report.network.model.ReportListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListItem(@Nullable com.valdavo.iofficemx.module.report.network.model.ReportListItem ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            // The bit is raised under the lock that executeBindings uses, so a concurrent rebind
            // cannot drop it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step; a change made after this point
            // is picked up on the next pass.
            mDirtyFlags = 0;
        }
        com.valdavo.iofficemx.module.report.network.model.ReportListItem listItem = mListItem;
        java.lang.String javaLangStringListItemTabName = null;
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the tab name stays null and the text view is emptied.
                if (listItem != null) {
                    // read listItem.tabName
                    javaLangStringListItemTabName = listItem.getTabName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringListItemTabName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItem
        flag 1 (0x2L): null
    flag mapping end*/
}
