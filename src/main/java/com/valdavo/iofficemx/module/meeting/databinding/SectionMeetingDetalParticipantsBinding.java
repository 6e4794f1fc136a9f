/*
 * A view binding whose root is a relative layout kept in a non-final field; getRoot returns that
 * field as is, so it is null until something assigns it.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SectionMeetingDetalParticipantsBinding implements ViewBinding {

    @NonNull
    public RelativeLayout rootLayout;
    
    
    @NonNull
    @Override
    public RelativeLayout getRoot() {
      return rootLayout;
    }
}
