/*
 * Binds a file-transfer row to a FileEntry: a check box mirrors the entry's checked flag in both
 * directions, and two text views show its file name and type name. setTransferItem or setVariable
 * stores the entry and requests a rebind. executeBindings copies the three values to the views
 * and, on a full rebind, attaches the inverse listener that writes the user's toggles back to the
 * entry. With no entry set, the box is unchecked, the texts are null and toggles are dropped.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.rongcloud.sealmeeting.BR;

import app.invoice.model.FileEntry;

public class PortalSectionPortalTransferFilesBindingImpl extends PortalSectionPortalTransferFilesBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.CheckBox mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    // Inverse Binding Event Handlers
    public InverseBindingListener mboundView1androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of transferItem.checked
            //         is transferItem.setChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView1.isChecked();
            // localize variables for thread safety
            FileEntry transferItem = PortalSectionPortalTransferFilesBindingImpl.this.transferItem;
            boolean transferItemIsNull = false;

            // transferItemIsNull is true when an entry is present; only then is the state written.
            transferItemIsNull = (transferItem) != (null);
            if (transferItemIsNull) {


                transferItem.setChecked(((boolean) callbackArg_0));
            }
        }
    };
    // 0x1: bound variable changed, 0x2: full rebind pending
    public long mDirtyFlags = -1L;

    public PortalSectionPortalTransferFilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the check box and two text views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PortalSectionPortalTransferFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass attaches the check-box listener.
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
        // Only BR.transferItem is accepted; other ids return false.
        if (BR.transferItem == variableId) {
            setTransferItem((FileEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, so a new entry refreshes the values but keeps the listener attached
     * earlier.
     */
    public void setTransferItem(@Nullable FileEntry TransferItem) {
        this.transferItem = TransferItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.transferItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during binding schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String transferItemTypeName = null;
        boolean transferItemChecked = false;
        java.lang.String transferItemFileName = null;
        FileEntry transferItem = this.transferItem;

        if ((dirtyFlags & 0x3L) != 0) {



                if (transferItem != null) {
                    // read transferItem.typeName
                    transferItemTypeName = transferItem.getTypeName();
                    // read transferItem.checked
                    transferItemChecked = transferItem.getChecked();
                    // read transferItem.fileName
                    transferItemFileName = transferItem.getFileName();
                }
        }
        // checked goes to the box mboundView1, fileName to mboundView2 and typeName to
        // mboundView3.
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, transferItemChecked);
            TextViewBindingAdapter.setText(this.mboundView2, transferItemFileName);
            TextViewBindingAdapter.setText(this.mboundView3, transferItemTypeName);
        }
        // The listener is attached only on a full rebind, never on a plain entry change.
        if ((dirtyFlags & 0x2L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.mboundView1, null, mboundView1androidCheckedAttrChanged);
        }
    }
}
