/*
 * Base binding for an attendance row layout. It exposes one bindable variable, an
 * AttendanceDetails held in mAttendanceDetails, and subclasses do the view updates.
 */
package com.valdavo.iofficemx.module.attendance.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class AdapterAttendanceItemBinding extends androidx.databinding.ViewDataBinding {
  public AdapterAttendanceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  @Bindable
  public com.valdavo.iofficemx.module.attendance.model.AttendanceDetails mAttendanceDetails;
}
