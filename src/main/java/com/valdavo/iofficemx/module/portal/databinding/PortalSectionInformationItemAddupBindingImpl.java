/*
 * Fills one row from a ChannelColumnInfo. The title, creation date text, employee name and
 * department go into text views, and isNew switches the new tag between VISIBLE and INVISIBLE.
 * Setting the item through setItem or setVariable ORs bit 0x1 into mDirtyFlags and requests a
 * rebind, while invalidateAll sets the flags to 0x2. executeBindings then takes and clears the
 * flags under the lock. When either bit is set, it reads every field and writes all of them to the
 * views. A null item gives null strings and false for isNew, which leaves the tag invisible.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.portal.R;

import cn.rongcloud.sealmeeting.BR;

public class PortalSectionInformationItemAddupBindingImpl extends PortalSectionInformationItemAddupBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the separator's ID to slot 6 of the bindings array, and the constructor passes that
        // slot to the parent as the separator.
        sViewsWithIds.put(R.id.separator, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Receives the item's department text; the parent type has no field for this view.
     */
    @NonNull
    public final android.widget.TextView mboundView5;
    // dirty flag
    public  long mDirtyFlags = -1L;

    /**
     * mapBindings collects 7 views into an array. The second constructor casts each slot to its
     * view type, so slot order must match the casts.
     */
    public PortalSectionInformationItemAddupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PortalSectionInformationItemAddupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.createDate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.empName.setTag(null);
        this.newTag.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills the views even if no item is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone is enough because executeBindings treats 0x1
                // and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 2L;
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
        // Only BR.item is recognised. Other IDs return false and change nothing. A value of the
        // wrong type for item throws ClassCastException.
        if (BR.item == variableId) {
            setItem((com.valdavo.iofficemx.module.portal.network.model.ChannelColumnInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.valdavo.iofficemx.module.portal.network.model.ChannelColumnInfo Item) {
        this.item = Item;
        synchronized(this) {
            // The lock keeps this update from interleaving with executeBindings, which reads and
            // zeroes the flags under the same monitor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one step means a setItem arriving mid-pass sets
            // fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdavo.iofficemx.module.portal.network.model.ChannelColumnInfo Item = this.item;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxItemCreateDateText = null;
        int androidXDatabindingViewDataBindingSafeUnboxItemIsNewViewVISIBLEViewINVISIBLE = 0;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxItemEmpName = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxItemDepartment = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxItemTitle = null;
        boolean itemIsNew = false;

        // Both 0x1 (item set) and 0x2 (invalidateAll) lead here. Example: a new binding holds 0x2
        // from its constructor, and a following setItem makes it 0x3, so all five fields are read.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read item.createDateText
                    androidXDatabindingViewDataBindingSafeUnboxItemCreateDateText = (Item != null) ? Item.getCreateDateText() : null;
                    // read item.isNew
                    itemIsNew = (Item != null) ? Item.isNew() : false;
                    // read item.title
                    androidXDatabindingViewDataBindingSafeUnboxItemTitle = (Item != null) ? Item.getTitle() : null;
                    // read item.empName
                    androidXDatabindingViewDataBindingSafeUnboxItemEmpName = (Item != null) ? Item.getEmpName() : null;
                    // read item.department
                    androidXDatabindingViewDataBindingSafeUnboxItemDepartment = (Item != null) ? Item.getDepartment() : null;
            // The 0x4 and 0x8 bits only record which branch of isNew was taken; nothing later in
            // this method reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if (itemIsNew) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read item.isNew ? View.VISIBLE : View.INVISIBLE
                androidXDatabindingViewDataBindingSafeUnboxItemIsNewViewVISIBLEViewINVISIBLE = ((itemIsNew) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Views are written only when a 0x3 bit was set, so an empty pass leaves them unchanged.
        // The department goes to mboundView5.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createDate, androidXDatabindingViewDataBindingSafeUnboxItemCreateDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, androidXDatabindingViewDataBindingSafeUnboxItemDepartment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.empName, androidXDatabindingViewDataBindingSafeUnboxItemEmpName);
            this.newTag.setVisibility(androidXDatabindingViewDataBindingSafeUnboxItemIsNewViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, androidXDatabindingViewDataBindingSafeUnboxItemTitle);
        }
    }
}
