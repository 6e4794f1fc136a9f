/*
 * Fills a search-result row from one OrgMember using a small dirty mask. setItem and invalidateAll
 * set a bit and request a rebind. executeBindings later snapshots and clears the mask under the
 * object's lock, then writes the avatar, name and department in one pass. The views come from a
 * four-slot mapBindings array: slot 0 is the RelativeLayout root, and slots 1 to 3 are the avatar,
 * name and department.
 */
package com.valdavo.iofficemx.module.addressbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

import app.contact.OrgMember;

import app.binding.ImageBindings;

public class AddressbookAdapterWidgetEmpSearchBindingImpl extends AddressbookAdapterWidgetEmpSearchBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views looked up by id, so mapBindings finds all
        // four views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public AddressbookAdapterWidgetEmpSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AddressbookAdapterWidgetEmpSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The avatar is bound through the component's ImageBindings, so a null component
        // fails here rather than at the first bind.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The binding tags were only needed to locate the views during mapBindings, so each mapped
        // view has its tag cleared once its reference is stored.
        this.mboundView0.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.deptText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It is assigned rather than ORed, which is enough
                // because executeBindings treats it the same as the item bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed, whether it comes from setItem or from a
            // full refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id so generic callers can tell the variable is not part of
        // this layout. A non-OrgMember value under the item id throws ClassCastException at the
        // cast.
        if (BR.item == variableId) {
            setItem((OrgMember) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable OrgMember Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item dirty. ORing it in keeps any pending full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and this method returns
        // false for every call.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed inside one lock. A setItem that races this pass sets a
        // fresh bit, which triggers the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDeptName = null;
        java.lang.String ItemName = null;
        int ItemId = 0;
        OrgMember item = mItem;

        // Mask 0x3 covers both the item bit and the refresh bit. Example: after setItem,
        // dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so all three views are rewritten. A null
        // item leaves the id at 0 and the name and department at null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.getOrganizeName()
                    itemDeptName = item.getOrganizeName();
                    // read item.getId()
                    ItemId = item.getId();
                    // read item.getName()
                    ItemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The id and name both go to the component's avatar loader.
            mBindingComponent.getImageViewInterface().bindAvatarById(this.avatarImage, ItemId, ItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, ItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deptText, itemDeptName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
