/*
 * Wraps a LinearLayout as a ViewBinding root.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PortalActivityInformationListDetailBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns null until a caller assigns rootView, which no code in this class sets.
    return rootView;
  }
}
