/*
 * Presents a LinearLayout as a ViewBinding root, with getRoot handing back whatever the non-final
 * rootView field currently holds.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentFlowProcessBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
