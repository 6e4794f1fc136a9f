/*
 * Data-binding base that holds one bindable String, mTimeText, and no view fields; a subclass
 * binds it into the layout.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterMeetingDetailTimesBinding extends ViewDataBinding {
  @Bindable
  public String mTimeText;

  public AdapterMeetingDetailTimesBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
