/*
 * Exposes its public FrameLayout field rootView as the ViewBinding root, returned unchanged by
 * getRoot with no inflation here.
 */
package com.valdavo.iofficemx.module.widget.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PreviewActivityPdfViewerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
