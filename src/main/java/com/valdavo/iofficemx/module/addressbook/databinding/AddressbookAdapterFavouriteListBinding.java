/*
 * Declares the data-bound favourite row: an avatar and a name text, bound from one BasicContact
 * held in mFavourite.
 */
package com.valdavo.iofficemx.module.addressbook.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import app.contact.BasicContact;

public abstract class AddressbookAdapterFavouriteListBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarView;

  @NonNull
  public final TextView nameView;

  /**
   * Null until assigned; this class declares a getter for it but no setter.
   */
  @Bindable
  public BasicContact mFavourite;

  public AddressbookAdapterFavouriteListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView avatarView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameView = nameView;
  }

    @Nullable
    public BasicContact getFavourite() {
        return mFavourite;
    }
}
