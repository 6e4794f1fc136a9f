/*
 * Holds the root RelativeLayout of the loading view and returns it from getRoot; getRoot returns
 * null until rootLayout is assigned.
 */
package com.valdavo.iofficemx.common.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 加载视图
 */
public final class CommonWidgetLoadingViewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
