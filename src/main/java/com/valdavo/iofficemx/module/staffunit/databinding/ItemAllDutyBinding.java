/*
 * Holds the single text view of an all-duty row and the StaffUnitUserDetailModel bound to it; a
 * subclass supplies the view and sets the model, and getUserDetail returns whatever model was last
 * set, which may be null.
 */
package com.valdavo.iofficemx.module.staffunit.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.staffunit.model.StaffUnitUserDetailModel;

public abstract class ItemAllDutyBinding extends ViewDataBinding {
  @NonNull
  public final TextView allDutyText;

  @Bindable
  public StaffUnitUserDetailModel mUserDetail;

  public ItemAllDutyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allDutyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allDutyText = allDutyText;
  }

    @Nullable
    public StaffUnitUserDetailModel getUserDetail() {
        return mUserDetail;
    }
}
