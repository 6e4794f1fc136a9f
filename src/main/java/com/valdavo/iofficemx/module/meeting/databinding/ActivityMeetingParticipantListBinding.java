/*
 * View binding whose getRoot returns the RelativeLayout kept in rootView, the only view it holds.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMeetingParticipantListBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
