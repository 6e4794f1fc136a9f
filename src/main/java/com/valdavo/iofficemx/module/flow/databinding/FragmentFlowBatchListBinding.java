/*
 * Gives ViewBinding access to a RelativeLayout; the public root field is filled in before getRoot
 * is used.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view containing a RelativeLayout.
 */
public final class FragmentFlowBatchListBinding implements ViewBinding {
  @NonNull
  public RelativeLayout root;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
