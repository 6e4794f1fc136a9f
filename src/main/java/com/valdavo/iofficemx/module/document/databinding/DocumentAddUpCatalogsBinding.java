/*
 * Holds the CoordinatorLayout root of a view binding; getRoot returns the public, non-final
 * rootLayout field as it was last assigned.
 */
package com.valdavo.iofficemx.module.document.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class DocumentAddUpCatalogsBinding implements ViewBinding {

  @NonNull
  public CoordinatorLayout rootLayout;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

}
