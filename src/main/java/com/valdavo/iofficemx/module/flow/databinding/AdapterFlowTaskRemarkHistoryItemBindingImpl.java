/*
 * Binds one FileTextEntry to a remark row made of an icon and a line of text. setItem, reached
 * through setVariable with BR.remark, stores the entry, sets dirty bit 0x1 and requests a rebind.
 * executeBindings hides the icon or the text when StringUtils.isEmpty reports the path or text
 * empty. It passes the path to the binding component's image interface to load the thumbnail. The
 * binding component is therefore required at construction, since the icon cannot be bound without
 * it.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import cn.rongcloud.sealmeeting.BR;

import android.view.View;

import androidx.annotation.Nullable;

public class AdapterFlowTaskRemarkHistoryItemBindingImpl extends AdapterFlowTaskRemarkHistoryItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView contentText;

    public AdapterFlowTaskRemarkHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are three slots: 0 is rootLayout, 1 is contentText, and 2 is iconView, which is
        // handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }
    public AdapterFlowTaskRemarkHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        // Verifies that a binding component supplying ImageBindings was given, so a missing one
        // fails here with an exception rather than at the first bind. executeBindings calls
        // mBindingComponent.getImageViewInterface().
        ensureBindingComponentIsNotNull(app.binding.ImageBindings.class);
        this.contentText = (android.widget.TextView) bindings[1];
        this.contentText.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll comes after all views are assigned, so the first bind sees every field
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced with 0x2. executeBindings' 0x3 mask treats this the same
                // as a new item.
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
        // Only BR.remark is accepted. It is stored in mItem through setItem.
        if (cn.rongcloud.sealmeeting.BR.remark == variableId) {
            setItem((app.flow.FileTextEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable app.flow.FileTextEntry Item) {
        // The entry is stored before bit 0x1 is set under the lock. notifyPropertyChanged uses
        // BR.remark to match setVariable, even though the field is mItem.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.rongcloud.sealmeeting.BR.remark);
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
            // Reading and zeroing in one locked step lets a setItem call during the pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.flow.FileTextEntry item = mItem;
        int itemCount = 0;
        java.lang.String itemPath = null;
        java.lang.String itemText = null;
        boolean itemTextIsEmpty = false;
        boolean itemPathIsEmpty = false;
        int itemTextIsEmptyViewGoneViewVisible = 0;
        int itemPathIsEmptyViewGoneViewVisible = 0;

        long dirtyFlagsNumber = dirtyFlags & 0x3L;
        if (dirtyFlagsNumber != 0) {
            // With a null item, path and text stay null and count stays 0. The visibilities then
            // follow whatever StringUtils.isEmpty returns for null.
            if (item != null) {
                // read item.count
                itemCount = item.getCount();
                // read item.path
                itemPath = item.getPath();
                // read item.text
                itemText = item.getText();
            }


            // read StringUtils.isEmpty(item.path)
            itemPathIsEmpty = app.util.StringUtils.isEmpty(itemPath);
            // read StringUtils.isEmpty(item.text)
            itemTextIsEmpty = app.util.StringUtils.isEmpty(itemText);
            // Bits 0x4/0x8 and 0x10/0x20 record which branch the path and text tests took. They
            // are set only in the local dirtyFlags copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPathIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTextIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read StringUtils.isEmpty(item.path) ? View.GONE : View.VISIBLE
            itemPathIsEmptyViewGoneViewVisible = itemPathIsEmpty ? View.GONE : View.VISIBLE;
            // read StringUtils.isEmpty(item.text) ? View.GONE : View.VISIBLE
            itemTextIsEmptyViewGoneViewVisible = itemTextIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is set before the thumbnail call, so a hidden icon still has
            // bindThumbnailUrl called with its path, which may be null or empty.
            this.iconView.setVisibility(itemPathIsEmptyViewGoneViewVisible);
            this.mBindingComponent.getImageViewInterface().bindThumbnailUrl(this.iconView, itemPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemText);
            // The text color is the int from item.getCount(). With no item it is 0, which is a
            // fully transparent color.
            this.contentText.setTextColor(itemCount);
            this.contentText.setVisibility(itemTextIsEmptyViewGoneViewVisible);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): StringUtils.isEmpty(item.path)
        flag 3 (0x8L): StringUtils.isEmpty(item.path)
        flag 4 (0x10L): StringUtils.isEmpty(item.text)
        flag 5 (0x20L): StringUtils.isEmpty(item.text)
    flag mapping end*/
}
