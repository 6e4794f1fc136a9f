/*
 * View binding that keeps a single root RelativeLayout and hands it back from getRoot.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMeetingRoomBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
