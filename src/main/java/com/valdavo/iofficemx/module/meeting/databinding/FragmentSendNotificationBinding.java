/*
 * Declares the confirm and cancel buttons and a bindable SendNoticeModel for a send-notification
 * screen. The buttons are fixed at construction, and the notice variable starts null until set.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.meeting.network.model.SendNoticeModel;

public abstract class FragmentSendNotificationBinding extends ViewDataBinding {
  // views
  @NonNull
  public final Button confirmButton;
  @NonNull
  public final Button cancelButton;
  // variables
  @Bindable
  public SendNoticeModel mNotice;

  public FragmentSendNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount,   Button confirmButton,  Button cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }
}
