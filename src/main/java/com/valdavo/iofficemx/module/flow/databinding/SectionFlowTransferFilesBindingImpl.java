/*
 * Binds a FileTypeInfo to a file row: the file name and type name fill two text views, and the
 * enabled flag drives the check box. The box works both ways, because checkChangeListener copies
 * its checked state back through setEnabled. Bit 0x1 of mDirtyFlags marks a new item and bit 0x2 a
 * full invalidation. Both bits refresh the views, but only the 0x2 pass installs the listener.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.BR;

import app.flow.FileTypeInfo;

public class SectionFlowTransferFilesBindingImpl extends SectionFlowTransferFilesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings finds all four views by their tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.widget.TextView tvTitle;

    public SectionFlowTransferFilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SectionFlowTransferFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            );
        this.checkBox.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[3];
        this.tvSubtitle.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first bind fills the views and
        // installs the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.transferFile == variableId) {
            setItem((FileTypeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, sets bit 0x1, notifies BR.transferFile observers and schedules
     * executeBindings. A null item later unchecks the box and clears both texts.
     */
    public void setItem(@Nullable FileTypeInfo Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.transferFile);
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
            // Taken and cleared under the lock, so any bit set during this pass survives for the
            // next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTypeName = null;
        FileTypeInfo item = this.item;
        java.lang.String itemFileName = null;
        boolean itemEnabled = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.typeName
                    itemTypeName = item.getTypeName();
                    // read item.enabled
                    itemEnabled = item.isEnabled();
                    // read item.fileName
                    itemFileName = item.getFileName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setChecked skips the call when the box already matches, so a state the listener just
            // wrote back does not start another change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, itemTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemFileName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Installed only on the invalidation pass. The listener reads the current item on
            // every change, so setItem need not reinstall it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkChangeListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    // writes the checked state back into the item (two-way binding)
    public InverseBindingListener checkChangeListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Fires on each check change, including one caused by setChecked during a bind. With
            // no item bound, the change is not stored.
            boolean value = checkBox.isChecked();
            FileTypeInfo item = SectionFlowTransferFilesBindingImpl.this.item;
            if (item != null) {
                item.setEnabled(value);
            }
        }

    };
}
