/*
 * Binds a ButtonViewModel to a single Button inside a RelativeLayout root. setItem records the
 * model with dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings
 * copies and clears the flags under the lock before writing the button's background and text. The
 * background is applied through the binding component, so one is required at construction.
 */
package com.valdavo.iofficemx.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BackgroundBindings;

import cn.rongcloud.sealmeeting.BR;

import items.ButtonViewModel;

public class SectionOperationBtnBindingImpl extends SectionOperationBtnBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Every bound view carries a binding tag, so no id lookup table is needed.
        sViewsWithIds = null;
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;

    public SectionOperationBtnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root layout and index 1 is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SectionOperationBtnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                );
        // Fails early without a binding component, since executeBindings calls its view adapter
        // for the background.
        ensureBindingComponentIsNotNull(BackgroundBindings.class);
        this.button.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ButtonViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // The lock is shared with executeBindings, which takes and clears these flags in one
            // step.
            dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String nameBtn = null;
        int integerBackground = 0;
        ButtonViewModel itemItem = item;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model gives null text and background 0, and both still reach the button
                // because the write block checks only the flags.
                if (itemItem != null) {
                    // read item.text
                    nameBtn = itemItem.getText();
                    // read item.background
                    integerBackground = itemItem.getBackground();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The raw int from getBackground() is handed to the component's adapter, which decides
            // how to apply it.
            mBindingComponent.getViewInterface().bindBackground(this.button, integerBackground);
            TextViewBindingAdapter.setText(this.button, nameBtn);
        }
    }
}
