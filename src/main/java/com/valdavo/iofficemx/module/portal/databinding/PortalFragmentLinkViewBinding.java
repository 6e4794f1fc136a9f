/*
 * Wraps a ConstraintLayout root for the link view; getRoot returns the public, non-final rootView
 * as a caller last assigned it.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PortalFragmentLinkViewBinding implements ViewBinding {

  @NonNull public ConstraintLayout rootView;

  @NonNull

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
