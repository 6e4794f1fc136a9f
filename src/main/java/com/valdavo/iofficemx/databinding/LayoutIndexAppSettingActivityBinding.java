/*
 * Serves a RelativeLayout as the ViewBinding root; getRoot hands back the public rootLayout field,
 * which is null until something assigns it.
 */
package com.valdavo.iofficemx.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutIndexAppSettingActivityBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
