/*
 * Declares the check image and name text of a selectable group-member row, plus the SelectableUser
 * it shows; the generated subclass fills the fields and binds item to them.
 */
package com.valdavo.iofficemx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_select_group_user: a member of a contact group that can be ticked.
 */
public abstract class ItemSelectGroupUserBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView checkView;

  @NonNull
  public final android.widget.TextView textView;

  /**
   * Set through setVariable with the item id; the subclass reads it when binding.
   */
  @Bindable
  public app.organize.SelectableUser item;

  public ItemSelectGroupUserBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView checkView, android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkView = checkView;
    this.textView = textView;
  }
}
