/*
 * Declares the single ClearEditText of the server address row and an untyped item variable for the
 * generated subclass.
 */
package com.valdavo.iofficemx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_server_address: the server address input row.
 */
public abstract class ItemServerAddressBinding extends ViewDataBinding {
  @NonNull
  public final com.valdavo.widgets.ClearEditText editText;

  /**
   * Typed as Object, so setVariable accepts any value for it.
   */
  @Bindable
  public Object item;

  public ItemServerAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, com.valdavo.widgets.ClearEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }
}
