/*
 * Shows a favourite contact's name in a row. setVariable with the item id hands the contact to
 * setItem, which stores it, sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2
 * instead. executeBindings takes and clears the flags and, if either bit is set, writes the name,
 * or null when no contact is set.
 */
package com.valdavo.iofficemx.module.addressbook.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import app.contact.BasicContact;
import cn.rongcloud.sealmeeting.BR;

/**
 * Binds a favourite contact to one row. The adapters pass the contact as the "item" variable; it is
 * kept in mFavourite and its name is shown.
 */
public class AddressbookAdapterFavouriteListBindingImpl extends AddressbookAdapterFavouriteListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Because this table is null, no view is found by ID, and mapBindings places root, avatar and
     * name into three slots by their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    public AddressbookAdapterFavouriteListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AddressbookAdapterFavouriteListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            // The cast throws ClassCastException for a value that is not a BasicContact; null
            // passes through.
            setItem((BasicContact) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable BasicContact item) {
        this.mFavourite = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasicContact favourite = mFavourite;
        // Mask 0x3 covers both the item bit and the invalidateAll bit, so a full invalidate
        // rewrites the name even if no contact was set.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, favourite != null ? favourite.getName() : null);
        }
    }

    /**
     * Declared last but initialised right after the super constructor returns, before the
     * constructor body runs, so invalidateAll there overwrites it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
