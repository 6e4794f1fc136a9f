/*
 * Declares the views and variable for an appointment row: three text views captured from the
 * layout and a bindable MeetingAppointment that the implementing class reads in its binding pass.
 * The views are fixed at construction, and the variable starts null.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.meeting.MeetingAppointment;

public abstract class AdapterMtAppointmentBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final TextView timeText;
  // variables
  @Bindable
  public MeetingAppointment appointment;

  public AdapterMtAppointmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,   TextView subtitleText,  TextView dateText,
       TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.timeText = timeText;
  }
}
