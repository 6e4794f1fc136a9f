/*
 * Holds the root LinearLayout for the channel links; getRoot returns whatever was last written to
 * the public, non-final rootView.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 门户渠道链接
 */
public final class PortalFragmentPortalChannelLinkBinding implements ViewBinding {

  @NonNull public LinearLayout rootView;

  @NonNull

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
