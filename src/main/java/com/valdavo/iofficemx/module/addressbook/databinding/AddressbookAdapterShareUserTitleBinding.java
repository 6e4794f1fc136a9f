package com.valdavo.iofficemx.module.addressbook.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the members title row of the shared address book; it binds no data.
 */
public abstract class AddressbookAdapterShareUserTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  protected AddressbookAdapterShareUserTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
