/*
 * Wraps one LinearLayout behind the ViewBinding interface, and getRoot returns whatever rootLayout
 * holds when it is called.
 */
package com.valdavo.iofficemx.module.schedule.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityScheduleEmpBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
