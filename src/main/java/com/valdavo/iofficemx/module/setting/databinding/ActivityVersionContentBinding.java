/*
 * View binding that holds only a ScrollView root; getRoot returns whatever is stored in the public
 * rootView field.
 */
package com.valdavo.iofficemx.module.setting.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityVersionContentBinding implements ViewBinding {
  @NonNull
  public ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
