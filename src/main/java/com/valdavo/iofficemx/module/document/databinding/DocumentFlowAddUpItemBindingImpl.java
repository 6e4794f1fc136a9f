/*
 * Binds one TemplateItem to a flow item row. setItem stores the item and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings reads and clears the bits under the lock, shows the
 * item's name in the title and passes its type name to the component's avatar binder. setVariable
 * accepts only BR.item.
 */
package com.valdavo.iofficemx.module.document.databinding;

import cn.rongcloud.sealmeeting.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import template.TemplateItem;

import com.makeramen.roundedimageview.RoundedImageView;

import app.binding.ImageBindings;

 public class DocumentFlowAddUpItemBindingImpl extends DocumentFlowAddUpItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The separator is located by R.id.separator and placed in slot 3 of the 4-slot array;
        // slots 0 to 2 hold the root, avatar and title.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valdavo.iofficemx.module.document.R.id.separator, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    public long mDirtyFlags = -1L;

    public DocumentFlowAddUpItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DocumentFlowAddUpItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Fails at construction if the component lacks ImageBindings, which executeBindings relies
        // on for the avatar.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.avatar.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root, avatar and title tags are cleared; the separator, found by id, is not
        // touched.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending 0x1 bit; either value passes the 0x3 mask in executeBindings.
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
        if (BR.item == variableId) {
            setItem((template.TemplateItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable TemplateItem Item) {
        this.mItem = Item;
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
        template.TemplateItem item = this.mItem;
        java.lang.String itemTypeName = null;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item both strings stay null, so the title is set to null and the
                // avatar binder receives a null type name.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.typeName
                    itemTypeName = item.getTypeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The avatar id is always 0 here; only the type name varies from item to item.
                mBindingComponent.getImageViewInterface().bindAvatarById(this.avatar, 0, itemTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemName);
        }
    }
}
