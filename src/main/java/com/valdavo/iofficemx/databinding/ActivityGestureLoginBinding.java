/*
 * Holds only a public, non-final root RelativeLayout with no inflate or bind method, so getRoot
 * returns null until something assigns rootView.
 */
package com.valdavo.iofficemx.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityGestureLoginBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
