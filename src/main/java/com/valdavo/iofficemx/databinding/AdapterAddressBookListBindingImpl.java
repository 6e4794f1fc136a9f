/*
 * Binds one RecentContactItem to an address book row. setItem records the item and marks a dirty
 * bit, requestRebind schedules executeBindings, and that pass reads the item's fields and pushes
 * them into the views. Dirty state lives in mDirtyFlags and is guarded by synchronizing on the
 * binding, so a setter and a binding pass on different threads do not lose a change. Selection
 * decides which of the grid and the avatar is shown, and the avatar image is loaded through the
 * image binding component.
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
import app.message.RecentContactItem;

public class AdapterAddressBookListBindingImpl extends AdapterAddressBookListBinding  {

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
    public final RelativeLayout rootLayout;

    public AdapterAddressBookListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots from the tagged views: 0 root, 1 avatar, 2 grid, 3 first
        // line, 4 second line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AdapterAddressBookListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // executeBindings calls getImageViewInterface on the component, so construction fails here
        // when no component was supplied, before any pass runs.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        // Clears the tags that marked each view for mapBindings.
        this.gridView.setTag(null);
        this.avatar.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondLine.setTag(null);
        this.firstLine.setTag(null);
        setRootTag(root);
        // Marks the whole binding stale, so the first pass binds every view even before an item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones initial value with the single
                // invalidate-all bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setItem or invalidateAll, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one this layout handles; any other id returns false so the
        // caller can tell it was ignored.
        if (5 == variableId) {
            setItem((RecentContactItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable RecentContactItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about the same id 5 before the rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setItem that arrives during the pass sets a
        // fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecentContactItem item = mItem;
        int itemUserId = 0;
        java.lang.String itemDisplayName = null;
        java.lang.String itemOrgDepartment = null;
        boolean itemSelected = false;
        java.lang.String itemUserName = null;
        boolean itemSelectedNot = false;
        int itemSelectedNotViewVisibleViewINVISIBLE = 0;
        int itemSelectedViewVisibleViewINVISIBLE = 0;

        // Mask 0x3 is true when the item changed (0x1) or everything was invalidated (0x2);
        // otherwise nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stand: user id 0, null texts and selected false,
                // which shows the grid and hides the avatar.
                if (item != null) {
                    // read item.userId
                    itemUserId = item.getUserId();
                    // read item.displayName
                    itemDisplayName = item.getDisplayName();
                    // read item.orgDepartment
                    itemOrgDepartment = item.getOrgDepartment();
                    // read item.selected
                    itemSelected = item.getSelected();
                    // read item.userName
                    itemUserName = item.getUserName();
                }


                // read !item.selected
                itemSelectedNot = !itemSelected;
            // These bits record the chosen branch in the local copy only, as listed in the flag
            // mapping below.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSelectedNot) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.selected ? View.VISIBLE : View.INVISIBLE
                itemSelectedViewVisibleViewINVISIBLE = ((itemSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read !item.selected ? View.VISIBLE : View.INVISIBLE
                itemSelectedNotViewVisibleViewINVISIBLE = ((itemSelectedNot) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: selected true makes the avatar VISIBLE and the grid INVISIBLE, and selected
        // false swaps them; INVISIBLE keeps the hidden view's space, so the row does not change
        // size.
        if ((dirtyFlags & 0x3L) != 0) {

            this.gridView.setVisibility(itemSelectedNotViewVisibleViewINVISIBLE);
            this.avatar.setVisibility(itemSelectedViewVisibleViewINVISIBLE);
            // The avatar is loaded by user id, with the user name passed along, through the image
            // interface checked in the constructor.
            mBindingComponent.getImageViewInterface().bindAvatarById(this.avatar, itemUserId, itemUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLine, itemOrgDepartment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLine, itemDisplayName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.selected ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): item.selected ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): !item.selected ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): !item.selected ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
