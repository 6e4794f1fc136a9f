/*
 * Base binding for the forum main screen that exposes its three views, a fragment container, a tab
 * strip and a separator, as final fields; it declares no bindable variables.
 */
package com.valdavo.iofficemx.module.forum_kotlin.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;

public abstract class ForumKotlinActivityForumMainBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final View separator;

  /**
   * Each view is assigned once here, and _localFieldCount is passed straight to ViewDataBinding.
   */
  public ForumKotlinActivityForumMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, CommonTabLayout tabLayout,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.tabLayout = tabLayout;
    this.separator = separator;
  }
}
