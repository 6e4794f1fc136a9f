/*
 * Holds the LinearLayout root of a view binding; getRoot returns the public, non-final rootLayout
 * field as it was last set.
 */
package com.valdavo.iofficemx.module.document.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DocumentFragmentListBinding implements ViewBinding {

  @NonNull
  public LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

}
