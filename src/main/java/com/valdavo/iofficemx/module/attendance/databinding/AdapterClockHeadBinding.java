/*
 * Base binding for a clock-in header layout. It holds the avatar image and the name and job text
 * views, which a subclass passes to the constructor, plus the bindable ClockHeadModel in mModel.
 */
package com.valdavo.iofficemx.module.attendance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class AdapterClockHeadBinding extends androidx.databinding.ViewDataBinding {
  public AdapterClockHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.makeramen.roundedimageview.RoundedImageView avatar, android.widget.TextView nameView
      , android.widget.TextView jobView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameView = nameView;
    this.jobView = jobView;
  }
  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView avatar;
  @NonNull
  public final android.widget.TextView nameView;
  @NonNull
  public final android.widget.TextView jobView;
  @Bindable
  public com.valdavo.iofficemx.module.attendance.model.ClockHeadModel mModel;
}
