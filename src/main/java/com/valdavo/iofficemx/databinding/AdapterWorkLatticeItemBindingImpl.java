/*
 * Renders one ModuleItem into a grid cell holding an icon, a title and a badge. Setting the item
 * through setItem or setVariable marks dirty bit 0x1, and invalidateAll marks bit 0x2; both
 * schedule a rebind. executeBindings takes and resets the bits under the lock, reads icon
 * resource, title, badge flag and badge text once, and writes every bound view in the same pass,
 * so a full refresh does no extra work.
 */
package com.valdavo.iofficemx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.message.ModuleItem;

import com.valdavo.iofficemx.R;
import com.valdavo.widgets.BadgeView;

import app.binding.ImageBindings;

public class AdapterWorkLatticeItemBindingImpl extends AdapterWorkLatticeItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon's container LinearLayout has no binding expression, so it is matched by id and
        // stored in slot 4.
        sViewsWithIds.put(R.id.llImage, 4);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public long dirtyFlags = -1L;

    public AdapterWorkLatticeItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Five slots: 0 root, 1 icon, 2 title, 3 badge, 4 container; the title and badge slots are
        // the reverse of the add-up row's.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    public AdapterWorkLatticeItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ImageView) bindings[1], (LinearLayout) bindings[4], (TextView) bindings[2], (BadgeView) bindings[3]);
        // Only the views that receive values have their tags cleared; the container stays
        // untouched.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(view);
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
            return false;
        }
    }

    /**
     * Set the updated variables
     */
    public void setItem(@Nullable ModuleItem item) {
        this.mItem = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id 147 that setVariable checks, so both paths report one property.
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 147 return false and leave mItem unchanged.
        if (147 == variableId) {
            setItem((ModuleItem) variable);
        }

        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Executes the data-binding's update process.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Resetting inside the lock means an item set while views update raises new bits
            // instead of being swallowed.
            this.dirtyFlags = 0;
        }
        int badgeViewVISIBLEGONE = 0;
        ModuleItem item = mItem;
        String itemTitle = null;
        int itemIconRes = 0;
        boolean itemHasBadge = false;
        String itemBadgeText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves icon 0, title null, badge flag false and badge text null, and
                // those values still reach the views.
                if (item != null) {
                    // read item.iconRes
                    itemIconRes = item.getIconRes();
                    // read item.title
                    itemTitle = item.getTitle();
                }
                if (item != null) {
                    // read item.hasBadge()
                    itemHasBadge = item.hasBadge();
                    // read item.badgeText
                    itemBadgeText = item.getBadgeText();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHasBadge) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read itemHasBadge ? GONE : VISIBLE
                badgeViewVISIBLEGONE = ((itemHasBadge) ? (View.GONE) : (View.VISIBLE));
        }
        // Both bits share mask 0x3, so a changed item and a full refresh rewrite all four view
        // properties identically.
        if ((dirtyFlags & 0x3L) != 0) {
            mBindingComponent.getImageViewInterface().bindVectorResource(this.imageView, itemIconRes);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            TextViewBindingAdapter.setText(this.badgeView, itemBadgeText);
            this.badgeView.setVisibility(badgeViewVISIBLEGONE);
        }
    }
}
