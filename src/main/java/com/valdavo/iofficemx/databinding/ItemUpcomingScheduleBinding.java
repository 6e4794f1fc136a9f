/*
 * Abstract holder for a schedule row: the constructor keeps the time and subject text views that
 * the subclass pulls from its bindings array, and mSchedule is the bindable model the subclass's
 * setter writes and executeBindings reads.
 */
package com.valdavo.iofficemx.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.login.network.model.UpcomingScheduleModel;

public abstract class ItemUpcomingScheduleBinding extends ViewDataBinding {
  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView subjectView;

  @Bindable
  public UpcomingScheduleModel mSchedule;

  public ItemUpcomingScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeView, TextView subjectView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeView = timeView;
    this.subjectView = subjectView;
  }
}
