/*
 * Declares the four views of a remembered server address row and its ServerAddress variable. The
 * subclass passes the views in constructor order: system name, address, space, divider.
 */
package com.valdavo.iofficemx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_server_address_history: a used server address: system name, address, spacing and divider.
 */
public abstract class ItemServerAddressHistoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSystemName;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.view.View space;

  @NonNull
  public final android.view.View divider;

  /**
   * Set through setVariable with the item id after a cast to ServerAddress.
   */
  @Bindable
  public com.valdavo.iofficemx.module.db.model.ServerAddress item;

  public ItemServerAddressHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvSystemName, android.widget.TextView tvAddress, android.view.View space, android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSystemName = tvSystemName;
    this.tvAddress = tvAddress;
    this.space = space;
    this.divider = divider;
  }
}
