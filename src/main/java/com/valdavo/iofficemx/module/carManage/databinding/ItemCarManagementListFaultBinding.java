/*
 * Abstract binding for a fault row. It holds a bindable CarMyListModel, two image views, a
 * separator view and two text views, one for the creator date and one for the car number.
 */
package com.valdavo.iofficemx.module.carManage.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.carManage.model.CarMyListModel;

public abstract class ItemCarManagementListFaultBinding extends ViewDataBinding {
  @Bindable
  public CarMyListModel model;

  @NonNull
  public final ImageView imTime;

  @NonNull
  public final ImageView imUser;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView creatorDateText;

  @NonNull
  public final TextView carNumberText;

  /**
   * Stores the five views exactly as passed. Which layout views fill each parameter, and the local
   * field count, are chosen by the subclass constructor.
   */
  public ItemCarManagementListFaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imTime, ImageView imUser, View separator,
      TextView creatorDateText, TextView carNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imTime = imTime;
    this.imUser = imUser;
    this.separator = separator;
    this.creatorDateText = creatorDateText;
    this.carNumberText = carNumberText;
  }
}
