/*
 * Wraps a RelativeLayout as a ViewBinding root.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMessageAllListBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns null until a caller assigns rootView, since nothing here sets it.
    return rootView;
  }
}
