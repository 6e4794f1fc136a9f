/*
 * Holds a FrameLayout as the binding root; rootView is public and mutable, and getRoot returns
 * whatever it holds when called.
 */
package com.valdavo.iofficemx.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
