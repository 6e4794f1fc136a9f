/*
 * Serves a LinearLayout as ViewBinding root; getRoot simply returns the public rootView field,
 * which nothing in this class assigns.
 */
package com.valdavo.iofficemx.module.widget.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PreviewActivityPictureBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
