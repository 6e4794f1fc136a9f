/*
 * Provides a LinearLayout as the ViewBinding root through getRoot, reading the public rootLayout
 * field, which defaults to null.
 */
package com.valdavo.iofficemx.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutSelectWidgetHeaderBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
