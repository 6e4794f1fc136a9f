/*
 * Exposes a root RelativeLayout through ViewBinding; getRoot returns the public field as is, and
 * it stays null until something assigns it.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMeetingCalendarRoomBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
