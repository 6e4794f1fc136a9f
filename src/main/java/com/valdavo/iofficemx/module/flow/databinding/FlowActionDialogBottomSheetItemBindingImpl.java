/*
 * Binds a TitledNumber to a row of an image and a text: the title goes to the text view and the
 * number goes to an image binding adapter. The setter marks a bit in a mask under the lock and
 * requests a rebind. executeBindings takes and clears that mask, and if either bit is set it
 * rewrites both views.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.flow.TitledNumber;

import cn.rongcloud.sealmeeting.BR;

import app.binding.ImageBindings;

public class FlowActionDialogBottomSheetItemBindingImpl extends FlowActionDialogBottomSheetItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = null;
    }
    // dirty bits: 0x1 item changed, 0x2 full rebind
    public long mDirtyFlags;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public FlowActionDialogBottomSheetItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots with no id tables: slot 0 becomes the LinearLayout root, and slots 1 and 2
        // the image and text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludedLayouts, sViewsWithIds));
    }
    public FlowActionDialogBottomSheetItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
        // Checks up front that a binding component providing ImageBindings is present, since
        // executeBindings calls into it for the image.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        // Starts fully dirty; invalidateAll then resets the mask to the full-rebind bit alone.
        mDirtyFlags = -1L;
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(
        final int localFieldId, final Object object,
        final int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((TitledNumber) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable TitledNumber Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting the mask under the lock means a setItem that arrives during
        // binding leaves a new bit and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitledNumber item = this.mItem;

        int itemNumber = 0;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the title stays null and the number stays 0, and both values
                // are still written to the views.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.number
                    itemNumber = item.getNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // After setItem the mask is 0x1, and 0x1 & 0x3 is nonzero, so this runs and the
                // number is passed unchanged to the component's image interface.
                mBindingComponent.getImageViewInterface().bindImageResource(this.imageView, itemNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemTitle);
        }
    }

}
