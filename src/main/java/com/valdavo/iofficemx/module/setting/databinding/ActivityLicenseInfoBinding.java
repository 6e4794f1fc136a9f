/*
 * View binding that holds only a RelativeLayout root; getRoot returns whatever is stored in the
 * public rootView field.
 */
package com.valdavo.iofficemx.module.setting.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityLicenseInfoBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
