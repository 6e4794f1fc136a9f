/*
 * Wraps a LinearLayout as a ViewBinding; root starts unset and must be assigned before getRoot.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view containing a LinearLayout.
 */
public final class FlowTabFragmentBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
