/*
 * Binding whose getRoot() returns the CoordinatorLayout held in the public rootView field.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityAddUpCatalogsBinding implements ViewBinding {
  @NonNull
  public CoordinatorLayout rootView;

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
