/*
 * Exposes a RelativeLayout through the ViewBinding interface: getRoot returns whatever is stored
 * in the public rootView field.
 */
package com.valdavo.iofficemx.module.knowledge.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentKnowledgeAttachmentBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

}
