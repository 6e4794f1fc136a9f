/*
 * Abstract binding for a coordination row. It holds a bindable CoordinationItem and the two text
 * views that a subclass fills from it.
 */
package com.valdavo.iofficemx.module.carManage.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.carmanage.model.CoordinationItem;

public abstract class ItemCarManagementListCoordinationBinding extends ViewDataBinding {
  @Bindable
  public CoordinationItem model;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView primaryText;

  /**
   * Only stores the two views it is handed. Picking them out of the layout, and the local field
   * count, are left to the caller.
   */
  public ItemCarManagementListCoordinationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView secondaryText, TextView primaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryText = secondaryText;
    this.primaryText = primaryText;
  }
}
