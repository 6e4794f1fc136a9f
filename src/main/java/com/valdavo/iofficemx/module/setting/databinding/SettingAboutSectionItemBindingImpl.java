/*
 * Puts one About entry's string into its title view. setVariable stores the string in item and
 * sets dirty bit 0x1 under the lock, requestRebind schedules executeBindings, and that pass copies
 * the string into titleText when the bit is set.
 */
package com.valdavo.iofficemx.module.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.setting.R;

import cn.rongcloud.sealmeeting.BR;

/**
 * Binds item (String) to the setting_about_section_item row. Bit 0x1: the variable changed.
 */
public class SettingAboutSectionItemBindingImpl extends SettingAboutSectionItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    }
    /**
     * -1L marks everything pending until invalidateAll sets just 0x1.
     */
    public long mDirtyFlags = -1L;

    public SettingAboutSectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 root, 1 titleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SettingAboutSectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The pass this schedules finds item still null and leaves the text alone; setVariable
        // sets the bit again for the real string.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            // A non-String value throws ClassCastException here, before any flag changes.
            this.item = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String item = this.item;
        // For example, item "Privacy" sets that text, a null item keeps the previous text, and an
        // empty string clears it.
        if ((dirtyFlags & 0x1L) != 0 && item != null) {
            titleText.setText(item);
        }
    }
}
