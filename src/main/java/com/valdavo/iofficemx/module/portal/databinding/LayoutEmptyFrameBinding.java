/*
 * Wraps a FrameLayout as a ViewBinding root.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutEmptyFrameBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns null until a caller assigns rootView; this class never sets it.
    return rootView;
  }
}
