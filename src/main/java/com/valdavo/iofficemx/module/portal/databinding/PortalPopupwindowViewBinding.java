/*
 * Exposes a FrameLayout root through ViewBinding; getRoot returns whatever the mutable public
 * rootView field holds, with no child lookups.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PortalPopupwindowViewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
