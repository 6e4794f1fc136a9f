/*
 * Fills a row with an icon from a ChannelColumnInfo. The title, portlets name, creation date text
 * and department go into text views, and isNew shows or hides the new tag. fileId decides whether
 * the icon is visible, and modCode and fileId are passed to the binding component's thumbnail
 * loader. setItem and setVariable OR 0x1 into mDirtyFlags, and invalidateAll sets them to 0x2;
 * executeBindings clears them under the lock and refreshes every view when either bit was set.
 * Building this binding requires a non-null DataBindingComponent.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.portal.R;

import app.binding.ImageBindings;

import cn.rongcloud.sealmeeting.BR;

public class PortalSectionInformationItemBindingImpl extends PortalSectionInformationItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The separator sits in slot 7 of the bindings array and is handed to the parent
        // constructor from there.
        sViewsWithIds.put(R.id.separator, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Receives the department text; the parent type has no field for this view.
     */
    @NonNull
    public final android.widget.TextView mboundView6;
    // dirty flag
    public  long mDirtyFlags = -1L;

    public PortalSectionInformationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views. The casts in the next constructor rely on each slot
        // holding the matching view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PortalSectionInformationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Fails at construction when the binding component is null, since executeBindings calls
        // mBindingComponent.getImageViewInterface().
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.createDate.setTag(null);
        this.icon.setTag(null);
        this.portletsName.setTag(null);
        this.newTag.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass renders defaults even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the initial -1. Either 0x1 or 0x2 passes the 0x3 mask in
                // executeBindings.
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
        // Only BR.item is accepted. Other IDs return false, and a non-ChannelColumnInfo value
        // throws ClassCastException.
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
            // Guarded by the same monitor that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them together means an item set during this pass
            // schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidXDatabindingViewDataBindingSafeUnboxItemFileId=0;
        boolean androidXDatabindingViewDataBindingSafeUnboxItemFileIdViewGONEViewVISIBLE=false;
        int androidXDatabindingViewDataBindingSafeUnboxItemIsNewViewVISIBLEViewINVISIBLE=0;
        com.valdavo.iofficemx.module.portal.network.model.ChannelColumnInfo Item = this.item;
        // The empty-string start is replaced inside the 0x3 branch before it is used; a null item
        // hands null to bindThumbnail as modCode.
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxItemModCode="";
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxItemCreateDateText=null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxItemPortletsName=null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxItemDepartment=null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxItemTitle=null;
        boolean itemIsNew = false;
        boolean itemFileIdEqualsZero = false;

        // A null item reads as fileId 0 and isNew false, which hides the icon and makes the new
        // tag invisible.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read item.fileId
                    androidXDatabindingViewDataBindingSafeUnboxItemFileId = (Item != null) ? Item.getFileId() : 0;
                    // read item.createDateText
                    androidXDatabindingViewDataBindingSafeUnboxItemCreateDateText = (Item != null) ? Item.getCreateDateText() : null;
                    // read item.isNew
                    itemIsNew = (Item != null) ? Item.isNew() : false;
                    // read item.portletsName
                    androidXDatabindingViewDataBindingSafeUnboxItemPortletsName = (Item != null) ? Item.getPortletsName() : null;
                    // read item.modCode
                    androidXDatabindingViewDataBindingSafeUnboxItemModCode = (Item != null) ? Item.getModCode() : null;
                    // read item.title
                    androidXDatabindingViewDataBindingSafeUnboxItemTitle = (Item != null) ? Item.getTitle() : null;
                    // read item.department
                    androidXDatabindingViewDataBindingSafeUnboxItemDepartment = (Item != null) ? Item.getDepartment() : null;
            // The 0x40 and 0x80 bits only record the isNew branch; later code in this method does
            // not test them.
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemIsNew) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read item.isNew ? View.VISIBLE : View.INVISIBLE
                androidXDatabindingViewDataBindingSafeUnboxItemIsNewViewVISIBLEViewINVISIBLE = ((itemIsNew) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read item.fileId == 0
                itemFileIdEqualsZero = androidXDatabindingViewDataBindingSafeUnboxItemFileId == 0;
            // 0x10 marks a nonzero fileId, so the following -1 comparison is made only in that
            // case.
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemFileIdEqualsZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // read item.fileId == -1, only needed when item.fileId is not 0
        androidXDatabindingViewDataBindingSafeUnboxItemFileIdViewGONEViewVISIBLE = ((dirtyFlags & 0x10L) != 0) && androidXDatabindingViewDataBindingSafeUnboxItemFileId == -1;

        // Holds the icon visibility: GONE or VISIBLE.
        int androidXDatabindingViewDataBindingSafeUnboxItemFileIdViewGONEViewVISIBLEViewGONE = 0;

        // Joins the two tests. A zero fileId sets the flag directly, and -1 comes from the
        // 0x10-guarded check above. Examples: fileId 0 → GONE; -1 → 0x10 set, equals -1 → GONE; 42
        // → 0x10 set, not -1 → VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read item.fileId == 0 || item.fileId == -1
                if (itemFileIdEqualsZero) {
                    androidXDatabindingViewDataBindingSafeUnboxItemFileIdViewGONEViewVISIBLE = true;
                }
            // The 0x4 and 0x8 bits mark the visibility branch and are not read afterwards.
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidXDatabindingViewDataBindingSafeUnboxItemFileIdViewGONEViewVISIBLE) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read item.fileId == 0 || item.fileId == -1 ? View.GONE : View.VISIBLE
                androidXDatabindingViewDataBindingSafeUnboxItemFileIdViewGONEViewVISIBLEViewGONE = ((androidXDatabindingViewDataBindingSafeUnboxItemFileIdViewGONEViewVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // bindThumbnail is still called after the icon has been set to GONE, with the same modCode
        // and fileId. The department goes to mboundView6.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createDate, androidXDatabindingViewDataBindingSafeUnboxItemCreateDateText);
            this.icon.setVisibility(androidXDatabindingViewDataBindingSafeUnboxItemFileIdViewGONEViewVISIBLEViewGONE);
            mBindingComponent.getImageViewInterface().bindThumbnail(this.icon, androidXDatabindingViewDataBindingSafeUnboxItemModCode, androidXDatabindingViewDataBindingSafeUnboxItemFileId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, androidXDatabindingViewDataBindingSafeUnboxItemDepartment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.portletsName, androidXDatabindingViewDataBindingSafeUnboxItemPortletsName);
            this.newTag.setVisibility(androidXDatabindingViewDataBindingSafeUnboxItemIsNewViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, androidXDatabindingViewDataBindingSafeUnboxItemTitle);
        }
    }
}
