/*
 * Exposes a RelativeLayout root through the ViewBinding interface. getRoot returns the public,
 * non-final rootView field as it is at the time of the call.
 */
package com.valdavo.iofficemx.module.forum_kotlin.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ForumKotlinPostListFragmentBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
