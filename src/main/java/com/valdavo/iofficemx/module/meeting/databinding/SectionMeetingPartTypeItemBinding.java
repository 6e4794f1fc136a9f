/*
 * A view binding whose root is a frame layout kept in a non-final field; getRoot returns it
 * unchanged, so it is null until assigned.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SectionMeetingPartTypeItemBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootView;

    
    
    @NonNull
    @Override
    public FrameLayout getRoot() {
      return rootView;
    }
}
