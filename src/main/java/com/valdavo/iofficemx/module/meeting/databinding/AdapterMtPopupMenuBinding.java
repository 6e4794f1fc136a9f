/*
 * Declares the single title text view and the bindable DeskPopupItemModel for a popup menu row;
 * the implementing class copies the item's title into that text view.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.DeskPopupItemModel;

public abstract class AdapterMtPopupMenuBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView titleText;
  // variables
  @Bindable
  public DeskPopupItemModel menuItem;

  public AdapterMtPopupMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount,   TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
