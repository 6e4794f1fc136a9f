/*
 * Exposes a root RelativeLayout through the ViewBinding interface; rootView is assigned from
 * outside, and getRoot returns it unchanged.
 */
package com.valdavo.iofficemx.common.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityOnlineFileBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
