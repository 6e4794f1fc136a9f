/*
 * Holds the root RelativeLayout of the area chart; getRoot returns whatever was last assigned to
 * the public, non-final rootView field.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 区域图
 */
public final class PortalAreaChartBinding implements ViewBinding {

  @NonNull public RelativeLayout rootView;

  @NonNull

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
