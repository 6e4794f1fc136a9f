/*
 * Declares the views of a swipeable group-member row and its SelectableUser variable. The
 * generated subclass supplies the views in constructor order: swipe container, action text, main
 * layout, name text, separator.
 */
package com.valdavo.iofficemx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_select_group_user_edit: a member row of a contact group with a swipe-out delete action.
 */
public abstract class ItemSelectGroupUserEditBinding extends ViewDataBinding {
  @NonNull
  public final com.chauthai.swipereveallayout.SwipeRevealLayout swipeLayout;

  @NonNull
  public final android.widget.TextView actionView;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final android.view.View separator;

  /**
   * Holds the member set through setVariable; the subclass reads only its name during binding.
   */
  @Bindable
  public app.organize.SelectableUser item;

  public ItemSelectGroupUserEditBinding(Object _bindingComponent, View _root, int _localFieldCount, com.chauthai.swipereveallayout.SwipeRevealLayout swipeLayout, android.widget.TextView actionView, android.widget.RelativeLayout rootLayout, android.widget.TextView textView, android.view.View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeLayout = swipeLayout;
    this.actionView = actionView;
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.separator = separator;
  }
}
