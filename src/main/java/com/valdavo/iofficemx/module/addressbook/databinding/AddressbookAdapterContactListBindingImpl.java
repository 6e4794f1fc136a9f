/*
 * Binds one DeptContact to a contact row. Setting the contact marks a dirty bit, and
 * executeBindings then reads the contact's serial, display name and department into the avatar
 * binder and the two text views. A binding component that supplies the image binder is checked at
 * construction, because executeBindings calls it on every pass that has something to apply.
 */
package com.valdavo.iofficemx.module.addressbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;

import cn.rongcloud.sealmeeting.BR;

import app.contact.DeptContact;

import app.binding.ImageBindings;

public class AddressbookAdapterContactListBindingImpl extends AddressbookAdapterContactListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    public AddressbookAdapterContactListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views: 0 the root, 1 avatarView, 2 subtitleView and 3
        // nameView; the constructor's casts depend on this order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AddressbookAdapterContactListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Fails at construction when no binding component was given, rather than at the first
        // executeBindings, which dereferences mBindingComponent.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.avatarView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; together with the contact bit 0x1 it makes the
                // 0x3 mask, so either a new contact or this call rebinds all three views.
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
        // Only BR.contact is recognized; any other id returns false, and a value that is not a
        // DeptContact fails the cast.
        if (BR.contact == variableId) {
            setContact((DeptContact) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContact(@Nullable DeptContact Contact) {
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.contact);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock keeps a contact set during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        DeptContact Contact = mContact;
        String ContactDepartment = null;
        int ContactSerial = 0;
        String ContactDisplayName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null contact leaves serial 0 and a null name and department, so the avatar
                // binder receives 0 and both text views receive null.
                if (Contact != null) {
                    // read Contact.department
                    ContactDepartment = Contact.getDepartment();
                    // read Contact.serial
                    ContactSerial = Contact.getSerial();
                    // read Contact.displayName
                    ContactDisplayName = Contact.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The display name feeds both the avatar binder and nameView.
                this.mBindingComponent.getImageViewInterface().bindAvatarById(this.avatarView, ContactSerial, ContactDisplayName);
                TextViewBindingAdapter.setText(this.nameView, ContactDisplayName);
                TextViewBindingAdapter.setText(this.subtitleView, ContactDepartment);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contact
    flag mapping end*/
}
