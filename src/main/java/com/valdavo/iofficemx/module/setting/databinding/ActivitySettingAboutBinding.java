/*
 * View binding that holds only a plain View root; getRoot returns whatever sits in the public
 * rootView field.
 */
package com.valdavo.iofficemx.module.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySettingAboutBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
