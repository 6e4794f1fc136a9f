/*
 * Exposes a RelativeLayout through ViewBinding; nothing here sets root, so its creator must assign
 * it first.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view containing a RelativeLayout.
 */
public final class FragmentFlowAnalysisChartBinding implements ViewBinding {
  @NonNull
  public RelativeLayout root;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
