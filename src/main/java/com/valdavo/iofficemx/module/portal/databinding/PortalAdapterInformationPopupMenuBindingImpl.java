/*
 * Binds one Subheading object to a single label in a popup menu row, using the data binding
 * dirty-flag scheme. setMenuItem stores the object and raises bit 0x1, while invalidateAll raises
 * bit 0x2, and both request a rebind. executeBindings later takes and clears the flags, and if
 * either bit is set it writes the object's title into infoText.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;
import app.invoice.model.Subheading;

/**
 * 门户信息弹出列表菜单
 */
public class PortalAdapterInformationPopupMenuBindingImpl extends PortalAdapterInformationPopupMenuBinding  {

    /**
     * Null tells mapBindings that this layout has no included layouts and no extra id-only views
     * to collect.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Bit 0x1 means a new menu object and 0x2 means a full refresh; the initial -1 is replaced by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public PortalAdapterInformationPopupMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the view array: slot 0 is the root layout and slot 1 is the label
        // passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }
    public PortalAdapterInformationPopupMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.infoText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
        // BR.menuItem is the only id accepted; any other id returns false and changes nothing.
        if (BR.menuItem == variableId) {
            setMenuItem((Subheading) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenuItem(@Nullable Subheading MenuItem) {
        this.popupMenu = MenuItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menuItem);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setter that runs during binding raises
        // fresh bits for another pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/variable declarations
        java.lang.String popupMenuTitle = null;
        Subheading popupMenu = this.popupMenu;


        if ((dirtyFlags & 0x3L) != 0) {
                // With no object the title stays null, so the label is cleared rather than keeping
                // an old title.
                if (popupMenu != null) {
                    // read popupMenu.title
                    popupMenuTitle = popupMenu.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, popupMenuTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
