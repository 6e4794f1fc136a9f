/*
 * Presents a plain View as a ViewBinding root; the mutable root field must be filled before
 * getRoot is used.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view containing a <code>View</code> root element.
 */
public final class FlowLayoutLoadStatusBinding implements ViewBinding {
  @NonNull
  public View root;

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
