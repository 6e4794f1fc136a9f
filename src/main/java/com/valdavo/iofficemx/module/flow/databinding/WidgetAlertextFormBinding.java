/*
 * Holds a root LinearLayout for view binding. getRoot returns the field, which is null until
 * assigned.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetAlertextFormBinding implements ViewBinding {

  @NonNull
  public LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
