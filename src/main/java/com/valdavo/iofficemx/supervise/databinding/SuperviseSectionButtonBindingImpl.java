/*
 * Binds a ButtonViewModel to a button inside a relative layout, setting the button's text and its
 * background value through the binding component. Setting the model or invalidating raises a dirty
 * bit. executeBindings takes and clears the bits, reads the model once and applies both values
 * together. With no model the button gets null text and a background value of 0.
 */
package com.valdavo.iofficemx.supervise.databinding;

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

import items.ButtonViewModel;

import cn.rongcloud.sealmeeting.BR;

public class SuperviseSectionButtonBindingImpl extends SuperviseSectionButtonBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    /**
     * Bit 1 marks a new sectionItem and bit 2 a full invalidation; the constructor replaces the
     * all-ones start value with 2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    public SuperviseSectionButtonBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, includedLayouts, viewIdMap));
    }

    public SuperviseSectionButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Of the two scanned views, slot 1 is the button and slot 0 the root layout.
        super(bindingComponent, root, 0, (Button) bindings[1]);
        // Construction fails here if no binding component is supplied, because executeBindings
        // calls the background adapter through mBindingComponent.
        ensureBindingComponentIsNotNull(BackgroundBindings.class);

        this.buttonView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @SuppressWarnings("deprecation")
    public void setSectionItem(@Nullable ButtonViewModel sectionItem) {
        this.sectionItem = sectionItem;
        synchronized(this) {
            // Set under the lock that executeBindings uses to read and reset the flags, so a bit
            // set during a pass is kept for the next pass.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.sectionItem);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String viewModelText = null;
        int viewModelBackground = 0;
        ButtonViewModel viewModel = this.sectionItem;

        // Mask 3 covers both bits: flags 1 after setSectionItem or 2 after invalidateAll both lead
        // to a rewrite.
        long dirtyFlagsAsLong = dirtyFlags & 3L;
        if (dirtyFlagsAsLong != 0L && viewModel != null) {
            viewModelText = viewModel.getText();
            viewModelBackground = viewModel.getBackground();
        }

        if (dirtyFlagsAsLong != 0L) {
            // The background is applied first, then the text; both run on every dirty pass, even
            // with a null model.
            this.mBindingComponent.getViewInterface().bindBackground(this.buttonView, viewModelBackground);
            TextViewBindingAdapter.setText(this.buttonView, viewModelText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.sectionItem == variableId) {
            setSectionItem((ButtonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
