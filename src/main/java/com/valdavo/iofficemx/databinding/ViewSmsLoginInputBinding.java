/*
 * getRoot exposes the LinearLayout kept in the public rootLayout field, which is null until
 * assigned.
 */
package com.valdavo.iofficemx.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewSmsLoginInputBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
