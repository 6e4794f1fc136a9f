/*
 * Wraps one RelativeLayout behind the ViewBinding interface, and getRoot returns the rootLayout
 * field as it is when called.
 */
package com.valdavo.iofficemx.module.schedule.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityScheduleCalendarBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
