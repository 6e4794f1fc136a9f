/*
 * Wraps a RelativeLayout root for ViewBinding; getRoot returns the public rootView field, which
 * this class itself never assigns.
 */
package com.valdavo.iofficemx.module.widget.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PreviewActivityTswebBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
