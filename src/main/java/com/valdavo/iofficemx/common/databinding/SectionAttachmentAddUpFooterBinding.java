/*
 * Holds the root LinearLayout of the attachment add footer and returns it from getRoot; getRoot
 * returns null until rootLayout is assigned.
 */
package com.valdavo.iofficemx.common.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SectionAttachmentAddUpFooterBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
