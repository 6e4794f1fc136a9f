/*
 * Binds a ButtonViewModel to a RelativeLayout root that holds one Button. setData stores the model
 * and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both then request a rebind.
 * executeBindings takes and clears the flags under the object lock. If either bit was set, it
 * pushes the model's text and background onto the button, and the background goes through the
 * BackgroundBindings component.
 */
package com.valdavo.iofficemx.survey.databinding;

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

public class SurveySectionButtonBindingImpl extends SurveySectionButtonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RelativeLayout rootLayout;

    public SurveySectionButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two views from root, with index 0 the RelativeLayout root and index 1 the Button;
        // the constructor below reads them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SurveySectionButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            );
        // Fails at construction if no binding component with BackgroundBindings was supplied,
        // since executeBindings calls it for every button background.
        this.ensureBindingComponentIsNotNull(BackgroundBindings.class);
        this.sectionButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues a first pass so the button is filled before setData is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, yet 0x2 alone still falls inside the 0x3 mask
                // and forces both properties to be set.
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.data == variableId) {
            setData((ButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ButtonViewModel Data) {
        this.mSectionItem = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String sectionItemTitle = null;
        int sectionItemBackground = 0;
        ButtonViewModel sectionItem = this.mSectionItem;
        // Example: after setData only, flags are 0x1, and 0x1 & 0x3 is nonzero, so both text and
        // background are updated.
        long changedFlags = dirtyFlags & 0x3L;
        // With a null model the title stays null and the background 0, and these are still
        // applied, which clears the button.
        if (changedFlags != 0 && sectionItem != null) {
            sectionItemTitle = sectionItem.getText();
            sectionItemBackground = sectionItem.getBackground();
        }
        if (changedFlags != 0) {
            mBindingComponent.getViewInterface().bindBackground(this.sectionButton, sectionItemBackground);
            TextViewBindingAdapter.setText(this.sectionButton, sectionItemTitle);
        }
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
}
