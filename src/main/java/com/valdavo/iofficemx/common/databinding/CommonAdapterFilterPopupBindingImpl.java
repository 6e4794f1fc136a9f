/*
 * Fills a filter popup row from a TitledItem: the title text, a title colour and icon image chosen
 * by the item's index, and the icon's visibility. setFilterItem stores the item, marks bit 0x1
 * dirty and requests a rebind, and invalidateAll sets the full-refresh bit 0x2. executeBindings
 * takes a copy of the flags and clears them under the lock, reads the index and title, hides the
 * icon when the index is 0, and passes the index to the binding component's image and text
 * adapters.
 */
package com.valdavo.iofficemx.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBindings;
import cn.rongcloud.sealmeeting.BR;
import model.titled.TitledItem;

public class CommonAdapterFilterPopupBindingImpl extends CommonAdapterFilterPopupBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RelativeLayout mboundView0;

    public long mDirtyFlags = -1L;

    public CommonAdapterFilterPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 3 views: the root at index 0, the icon at 1 and the title at 2, matching the
        // casts in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CommonAdapterFilterPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Construction fails at once if there is no binding component providing the ImageBindings
        // adapters, because executeBindings calls through mBindingComponent.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.icon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flags, since 0x2 alone passes the 0x3 test and
                // causes a full rebind.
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
        // Only the filterItem id is accepted; any other id returns false so the caller can try
        // elsewhere.
        if (BR.filterItem == variableId) {
            setFilterItem((TitledItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is stored before bit 0x1 is raised, so a rebind that sees the bit reads this item.
     */
    public void setFilterItem(@Nullable TitledItem FilterItem) {
        this.mFilterItem = FilterItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filterItem);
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
            // Taking and clearing the flags in one locked step keeps a concurrent setFilterItem
            // from being lost; it simply marks the binding dirty again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int icon_colorResId = 0;
        java.lang.String titledItemTitle = null;
        int titledItemIndex = 0;
        boolean noIconEnabled = false;
        TitledItem filterItem = mFilterItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the index at 0 and the title null, so the row shows no text
                // and its icon is hidden.
                if (filterItem != null) {
                    // read filterItem.index
                    titledItemIndex = filterItem.getIndex();
                    // read filterItem.title
                    titledItemTitle = filterItem.getTitle();
                }

                    // Index 0 is the no-icon case. For example, index 0 gives INVISIBLE and index
                    // 3 gives VISIBLE.
                    noIconEnabled = (titledItemIndex) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(noIconEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read filter.index == 0 ? View.INVISIBLE : View.VISIBLE
                icon_colorResId = ((noIconEnabled) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // INVISIBLE rather than GONE, so a hidden icon still keeps its layout space in the
            // row.
            this.icon.setVisibility(icon_colorResId);
            // The same index chooses both the icon's vector resource and, two lines down, the
            // title colour through the component's adapters.
            mBindingComponent.getImageViewInterface().bindVectorResource(this.icon, titledItemIndex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titledItemTitle);
            mBindingComponent.getTextViewInterface().bindTitleColor(this.title, titledItemIndex);
        }
    }
}
