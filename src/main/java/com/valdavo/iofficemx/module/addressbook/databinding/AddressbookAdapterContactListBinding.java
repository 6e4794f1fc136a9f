/*
 * Declares the data-bound contact row: an avatar, a name text and a subtitle text, all filled from
 * one DeptContact variable. The implementation reads the contact's serial, display name and
 * department into these views.
 */
package com.valdavo.iofficemx.module.addressbook.databinding;

import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import app.contact.DeptContact;

/**
 * The base declares no setter for mContact; callers holding this type set it through setVariable
 * with BR.contact.
 */
public abstract class AddressbookAdapterContactListBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  public DeptContact mContact;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  public AddressbookAdapterContactListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView avatarView, TextView nameView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.subtitleView = subtitleView;
  }

    /**
     * Returns null until a contact has been set.
     */
    @Nullable
    public DeptContact getContact() {
        return mContact;
    }
}
