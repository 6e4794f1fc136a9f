/*
 * Exposes a RelativeLayout root through ViewBinding; getRoot returns whatever the mutable public
 * rootView field holds, with no child lookups.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PortalLayoutMessageListBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
