/*
 * Binding whose getRoot() returns the FrameLayout held in its public rootView field.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityFlowRelateBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
