/*
 * Base binding for a clock-in record row. It exposes one bindable variable, a ClockInRecordModel
 * held in mRecord, and subclasses update the views.
 */
package com.valdavo.iofficemx.module.attendance.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class AdapterClockInRecordBinding extends androidx.databinding.ViewDataBinding {
  public AdapterClockInRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  @Bindable
  public com.valdavo.iofficemx.module.attendance.model.ClockInRecordModel mRecord;
}
