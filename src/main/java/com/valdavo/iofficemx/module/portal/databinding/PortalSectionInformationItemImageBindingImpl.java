/*
 * Fills a row that has an image from a ChannelColumnInfo. The title, employee name, creation date
 * text and department go into text views, with the department shown in two of them, and isNew
 * toggles the new tag. The icon is hidden when fileId is 0 or -1, and modCode and fileId go to the
 * binding component's thumbnail loader. setItem and setVariable OR 0x1 into mDirtyFlags,
 * invalidateAll sets 0x2, and executeBindings clears the flags under the lock before refreshing
 * every view. Construction needs a non-null DataBindingComponent.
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

public class PortalSectionInformationItemImageBindingImpl extends PortalSectionInformationItemImageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The separator occupies slot 8 of the bindings array and reaches the parent constructor
        // from there.
        sViewsWithIds.put(R.id.separator, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Shows the department text.
     */
    @NonNull
    public final android.widget.TextView mboundView5;
    /**
     * Also shows the department text; it receives the same value as mboundView5.
     */
    @NonNull
    public final android.widget.TextView mboundView7;
    // dirty flag
    public  long mDirtyFlags = -1L;

    /**
     * mapBindings gathers 9 views. The next constructor's casts depend on each slot holding the
     * expected type, for example slot 1 the new tag and slot 2 the icon.
     */
    public PortalSectionInformationItemImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public PortalSectionInformationItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Throws when the binding component is null, because the thumbnail call in executeBindings
        // goes through mBindingComponent.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.createDate.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.empName.setTag(null);
        this.newTag.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs and writes default values even if no item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2, which the 0x3 mask in executeBindings
                // accepts just as it accepts 0x1.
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
        // Any other variable ID returns false without side effects. A wrongly typed value throws
        // ClassCastException in the cast.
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
            // Locked against executeBindings, which reads and zeroes the flags under the same
            // monitor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together, so changes made during this pass land in fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidXDatabindingViewDataBindingSafeUnboxItemFileId=0;
        boolean androidXDatabindingViewDataBindingSafeUnboxItemFileIdViewGONEViewVISIBLE=false;
        int androidXDatabindingViewDataBindingSafeUnboxItemIsNewViewVISIBLEViewINVISIBLE=0;
        com.valdavo.iofficemx.module.portal.network.model.ChannelColumnInfo Item = this.item;
        // Overwritten inside the 0x3 branch before use; a null item sends null as modCode.
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxItemModCode="";
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxItemCreateDateText=null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxItemEmpName=null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxItemDepartment=null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxItemTitle=null;
        boolean itemIsNew = false;
        boolean itemFileIdEqualsZero = false;

        // With a null item, fileId reads as 0, isNew as false and every string as null.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read item.fileId
                    androidXDatabindingViewDataBindingSafeUnboxItemFileId = (Item != null) ? Item.getFileId() : 0;
                    // read item.createDateText
                    androidXDatabindingViewDataBindingSafeUnboxItemCreateDateText = (Item != null) ? Item.getCreateDateText() : null;
                    // read item.isNew
                    itemIsNew = (Item != null) ? Item.isNew() : false;
                    // read item.modCode
                    androidXDatabindingViewDataBindingSafeUnboxItemModCode = (Item != null) ? Item.getModCode() : null;
                    // read item.title
                    androidXDatabindingViewDataBindingSafeUnboxItemTitle = (Item != null) ? Item.getTitle() : null;
                    // read item.empName
                    androidXDatabindingViewDataBindingSafeUnboxItemEmpName = (Item != null) ? Item.getEmpName() : null;
                    // read item.department
                    androidXDatabindingViewDataBindingSafeUnboxItemDepartment = (Item != null) ? Item.getDepartment() : null;
            // The 0x40 and 0x80 bits record the isNew branch and are not consulted afterwards.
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
            // 0x10 records a nonzero fileId, and only then is fileId compared with -1.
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

        // Receives GONE or VISIBLE for the icon.
        int androidXDatabindingViewDataBindingSafeUnboxItemFileIdViewGONEViewVISIBLEViewGONE = 0;

        // Example: fileId 0 sets the flag here, giving GONE. fileId -1 skips this but matched the
        // 0x10-guarded test, also giving GONE. fileId 7 matches neither and gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read item.fileId == 0 || item.fileId == -1
                if (itemFileIdEqualsZero) {
                    androidXDatabindingViewDataBindingSafeUnboxItemFileIdViewGONEViewVISIBLE = true;
                }
            // The 0x4 and 0x8 bits only mark the visibility branch.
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
        // The thumbnail is bound even when the icon has just been hidden. Both department views
        // get identical text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createDate, androidXDatabindingViewDataBindingSafeUnboxItemCreateDateText);
            this.icon.setVisibility(androidXDatabindingViewDataBindingSafeUnboxItemFileIdViewGONEViewVISIBLEViewGONE);
            mBindingComponent.getImageViewInterface().bindThumbnail(this.icon, androidXDatabindingViewDataBindingSafeUnboxItemModCode, androidXDatabindingViewDataBindingSafeUnboxItemFileId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, androidXDatabindingViewDataBindingSafeUnboxItemDepartment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, androidXDatabindingViewDataBindingSafeUnboxItemDepartment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.empName, androidXDatabindingViewDataBindingSafeUnboxItemEmpName);
            this.newTag.setVisibility(androidXDatabindingViewDataBindingSafeUnboxItemIsNewViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, androidXDatabindingViewDataBindingSafeUnboxItemTitle);
        }
    }
}
