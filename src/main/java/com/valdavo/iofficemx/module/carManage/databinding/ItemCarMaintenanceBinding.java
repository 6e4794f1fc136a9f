/*
 * Abstract data-binding base for a car record list item. It holds the fold ImageView and the
 * BadgeView, both handed in by the subclass constructor, plus the CarRecordItem that
 * ItemCarMaintenanceBindingImpl binds into the title and badge.
 */
package com.valdavo.iofficemx.module.carManage.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.widgets.BadgeView;

import app.carmanage.model.CarRecordItem;

public abstract class ItemCarMaintenanceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView foldImage;

  @NonNull
  public final BadgeView badgeView;

  @Bindable
  public CarRecordItem itemModel;

  public ItemCarMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView foldImage, BadgeView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foldImage = foldImage;
    this.badgeView = badgeView;
  }
}
