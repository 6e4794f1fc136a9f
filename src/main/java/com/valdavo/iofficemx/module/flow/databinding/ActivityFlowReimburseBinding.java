/*
 * Binding whose getRoot() returns the RelativeLayout held in its public rootView field.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityFlowReimburseBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
