/*
 * Exposes a ConstraintLayout root through the ViewBinding interface. getRoot returns the public
 * rootView field, which is not final, as it stands at the time of the call.
 */
package com.valdavo.iofficemx.module.forum_kotlin.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ForumKotlinPostDetailNewListFragmentBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
