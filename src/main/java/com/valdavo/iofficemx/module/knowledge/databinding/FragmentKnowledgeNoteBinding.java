/*
 * Exposes a LinearLayout through the ViewBinding interface: getRoot returns whatever is stored in
 * the public rootView field.
 */
package com.valdavo.iofficemx.module.knowledge.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentKnowledgeNoteBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

}
