/*
 * Base binding for a list row that holds a rounded avatar image and a bindable ScheduleEmp.
 * Subclasses supply the concrete views and decide how the variable reaches the screen.
 */
package com.valdavo.iofficemx.module.schedule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.schedule.network.schedule.ScheduleEmp;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AdapterScheduleCreatEmpBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarImage;

  /**
   * The subclass setter assigns this value, and this base class only holds it.
   */
  @Bindable
  public ScheduleEmp mScheduleEmp;

  public AdapterScheduleCreatEmpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
  }
}
