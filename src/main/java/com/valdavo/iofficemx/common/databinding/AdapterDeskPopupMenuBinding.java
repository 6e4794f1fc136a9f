/*
 * Declares the popup menu row's icon and label views and the bindable item they display. The views
 * arrive through the constructor, and the item is assigned through the subclass's setItem.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.DeskPopupItemModel;

public abstract class AdapterDeskPopupMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  @Bindable
  public DeskPopupItemModel item;

  public AdapterDeskPopupMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.labelView = labelView;
  }
}
