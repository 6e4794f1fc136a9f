/*
 * Presents a LinearLayout root through ViewBinding; callers must assign the mutable root field
 * before reading it.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view containing a LinearLayout root element.
 */
public final class FragmentFlowAddRelateBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
