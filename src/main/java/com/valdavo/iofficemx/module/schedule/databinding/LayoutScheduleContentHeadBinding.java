/*
 * Base binding for a schedule detail header with serial, user name and subject TextViews. It also
 * holds two bindable variables, a Schedule and a serial-number string, which the subclass turns
 * into text.
 */
package com.valdavo.iofficemx.module.schedule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.schedule.network.schedule.Schedule;

public abstract class LayoutScheduleContentHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView serialText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView subjectText;

  @Bindable
  public Schedule mSchedule;

  /**
   * Held as a String; the subclass passes it through String.valueOf before display.
   */
  @Bindable
  public String mSerialNumber;

  public LayoutScheduleContentHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView serialText, TextView userNameText, TextView subjectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serialText = serialText;
    this.userNameText = userNameText;
    this.subjectText = subjectText;
  }
}
