/*
 * Holds the RelativeLayout root of a view binding; getRoot hands back the public, non-final
 * rootLayout field unchanged.
 */
package com.valdavo.iofficemx.module.document.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DocumentDocFlowAddFragmentBinding implements ViewBinding {

  @NonNull
  public RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

}
