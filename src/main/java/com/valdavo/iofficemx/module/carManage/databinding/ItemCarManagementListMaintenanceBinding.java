/*
 * Abstract binding for a maintenance row. It holds a bindable CarUpdateFault plus a separator view
 * and two text views for the fault date and the car number.
 */
package com.valdavo.iofficemx.module.carManage.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.carManage.model.CarUpdateFault;

public abstract class ItemCarManagementListMaintenanceBinding extends ViewDataBinding {
  @Bindable
  public CarUpdateFault model;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView faultDateText;

  @NonNull
  public final TextView carNumberText;

  /**
   * Keeps the three views it receives. Locating them in the layout and passing the local field
   * count are done by the subclass.
   */
  public ItemCarManagementListMaintenanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View separator, TextView faultDateText,
      TextView carNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.faultDateText = faultDateText;
    this.carNumberText = carNumberText;
  }
}
