/*
 * Declares the view surface for one search-result row about an OrgMember. The constructor fills
 * three final view references: avatar, name and department. The bindable mItem holds the member,
 * and getItem returns it. The Impl class maps the inflated views into this constructor and turns
 * mItem into the row's avatar and text.
 */
package com.valdavo.iofficemx.module.addressbook.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import app.contact.OrgMember;

public abstract class AddressbookAdapterWidgetEmpSearchBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView deptText;

    @Bindable
    public OrgMember mItem;

    public AddressbookAdapterWidgetEmpSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView avatarImage, TextView nameText, TextView deptText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.deptText = deptText;
    }

    @Nullable
    public OrgMember getItem() {
        return mItem;
    }
}
