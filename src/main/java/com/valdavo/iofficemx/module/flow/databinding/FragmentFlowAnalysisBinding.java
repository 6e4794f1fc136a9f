/*
 * Wraps a ScrollView as a ViewBinding root; root is public and must be assigned before getRoot.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view containing a ScrollView.
 */
public final class FragmentFlowAnalysisBinding implements ViewBinding {
  @NonNull
  public ScrollView root;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }
}
