/*
 * Exposes a RelativeLayout through the ViewBinding contract; getRoot simply returns the public
 * rootView field, which any caller may reassign.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentFlowRelateBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
