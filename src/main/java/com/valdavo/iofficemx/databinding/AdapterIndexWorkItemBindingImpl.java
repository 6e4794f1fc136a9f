/*
 * Binds a WorkItem to a cell with an icon, a title and a badge. setItem stores the item, sets
 * dirty bit 0x1 and schedules a rebind. executeBindings snapshots and clears mDirtyFlags under the
 * binding's lock, reads the icon, title and badge state, and applies them only when the item
 * changed or everything was invalidated. The icon goes through the image binding component, and
 * the badge's visibility is derived from hasBadge.
 */
package com.valdavo.iofficemx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBindings;
import app.message.WorkItem;

import com.valdavo.iofficemx.R;

public class AdapterIndexWorkItemBindingImpl extends AdapterIndexWorkItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Layout containers that have ids only take slots 4 and 5, after the root (0), icon (1),
        // title (2) and badge (3).
        sViewsWithIds.put(R.id.llImage, 4);
        sViewsWithIds.put(R.id.rlImageBg, 5);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public AdapterIndexWorkItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AdapterIndexWorkItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.valdavo.widgets.BadgeView) bindings[3]
            );
        // The icon is loaded through getImageViewInterface in executeBindings, so a null component
        // is rejected here.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.icon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        // Clears the marker tags of the four tagged views; the id-only layouts have none.
        this.badge.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 147 is the only one handled; any other id returns false.
        if (147 == variableId) {
            setItem((WorkItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable WorkItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(147);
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
            // Clearing under the lock lets a setItem during this pass set a fresh bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        int itemModeIcon = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemBadgeText = null;
        boolean itemHasBadge = false;
        int itemHasBadgeViewGONEViewVISIBLE = 0;
        WorkItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item hasBadge stays false, so the badge is left VISIBLE with null
                // text.
                if (item != null) {
                    // read item.modeIcon
                    itemModeIcon = item.getModeIcon();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.hasBadge
                    itemHasBadge = item.hasBadge();
                    // read item.badgeText
                    itemBadgeText = item.getBadgeText();
                }
            // Bits 0x4 and 0x8 mark the chosen branch in the local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHasBadge) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.hasBadge ? View.GONE : View.VISIBLE
                itemHasBadgeViewGONEViewVISIBLE = ((itemHasBadge) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: hasBadge true sets the badge to GONE, so it takes no space; hasBadge false
        // makes it VISIBLE, showing getBadgeText.
        if ((dirtyFlags & 0x3L) != 0) {

            mBindingComponent.getImageViewInterface().bindImageResource(this.icon, itemModeIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            // BadgeView is set through the TextView text adapter, so it is a TextView subtype.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badge, itemBadgeText);
            this.badge.setVisibility(itemHasBadgeViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.hasBadge ? View.GONE : View.VISIBLE
        flag 3 (0x8L): item.hasBadge ? View.GONE : View.VISIBLE
    flag mapping end*/
}
