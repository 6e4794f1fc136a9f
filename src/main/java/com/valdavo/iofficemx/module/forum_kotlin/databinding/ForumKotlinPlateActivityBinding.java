/*
 * View binding for a plate screen whose only member is the root ConstraintLayout, which getRoot
 * returns.
 */
package com.valdavo.iofficemx.module.forum_kotlin.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 论坛,板块视图
 */
public final class ForumKotlinPlateActivityBinding implements ViewBinding {

  @NonNull
  public ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
