/*
 * Exposes a CoordinatorLayout through the ViewBinding interface: getRoot returns whatever is
 * stored in the public rootView field.
 */
package com.valdavo.iofficemx.module.knowledge.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDocumentDetailBinding implements ViewBinding {
  @NonNull
  public CoordinatorLayout rootView;

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

}
