/*
 * Base for a my-duty row that exposes a staff-day text view and an option text view and holds the
 * StaffUnitUserDetailModel for the row. getUserDetail returns the last model set, possibly null.
 */
package com.valdavo.iofficemx.module.staffunit.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.staffunit.model.StaffUnitUserDetailModel;

public abstract class ItemMyDutyBinding extends ViewDataBinding {
  @NonNull
  public final TextView staffDayText;

  @NonNull
  public final TextView optionText ;

  @Bindable
  public StaffUnitUserDetailModel mUserDetail;

  /**
   * Subclasses pass the staff-day view first, then the option view.
   */
  public ItemMyDutyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView staffDayText,TextView optionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.staffDayText = staffDayText;
    this.optionText = optionText;
  }

    @Nullable
    public StaffUnitUserDetailModel getUserDetail() {
        return mUserDetail;
    }
}
