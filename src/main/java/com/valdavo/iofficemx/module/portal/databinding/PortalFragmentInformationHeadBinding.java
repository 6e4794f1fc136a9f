/*
 * Holds the root LinearLayout of the information header; getRoot returns whatever was last written
 * to the public, non-final rootView.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 门户-信息头部
 */
public final class PortalFragmentInformationHeadBinding implements ViewBinding {

  @NonNull public LinearLayout rootView;

  @NonNull

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

}
