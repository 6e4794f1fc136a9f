/*
 * Shows a DeskPopupItemModel in a menu row: its title as the label and its icon resource in the
 * icon view, with the icon hidden when the id is zero. setItem and invalidateAll set dirty bits
 * and request a rebind. executeBindings then takes the bits under the lock and, when either of the
 * two low bits is set, reads the item and updates both views.
 */
package com.valdavo.iofficemx.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBindings;
import cn.rongcloud.sealmeeting.BR;

import model.DeskPopupItemModel;

public class AdapterDeskPopupMenuBindingImpl extends AdapterDeskPopupMenuBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public AdapterDeskPopupMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 icon, 2 label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AdapterDeskPopupMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Fails early without a binding component, because the icon is bound through it.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone forces a full pass, since executeBindings acts on any bit within 0x3.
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
        // Only BR.item is accepted; any other ID returns false.
        if (BR.item == variableId) {
            setItem((DeskPopupItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable DeskPopupItemModel Item) {
        this.item = Item;
        synchronized(this) {
            // Marks the item bit before the rebind request, so the pending pass reads the new
            // item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can cause a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so bits set during binding survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemIconVisibility = 0;
        boolean itemIconResIdIsZero = false;
        DeskPopupItemModel item = this.item;
        int itemIconResId = 0;
        java.lang.String itemTitleTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves the id at 0 and the title null, so the row shows no label text
            // and a hidden icon.
            if (item != null) {
                // read item.iconResId
                itemIconResId = item.getIconResId();
                // read item.title
                itemTitleTitle = item.getTitle();
            }
            // Example: an icon id of 0 yields GONE, and any nonzero id yields VISIBLE.
            itemIconResIdIsZero = (itemIconResId) == (0);
        if((dirtyFlags & 0x3L) != 0) {
            if(itemIconResIdIsZero) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
            if (itemIconResIdIsZero) {
                itemIconVisibility = android.view.View.GONE;
            }
            else {
                itemIconVisibility = android.view.View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is set before the image, and the image is still bound with id 0 when the
            // icon is hidden.
            this.iconView.setVisibility(itemIconVisibility);
            mBindingComponent.getImageViewInterface().bindImageResource(this.iconView, itemIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, itemTitleTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.iconResId == 0 ? View.GONE : View.VISIBLE
        flag 3 (0x8L): item.iconResId == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
