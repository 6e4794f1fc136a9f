/*
 * Declares the icon and title views of a to-do dashboard row and its TitleIconItem variable, bean,
 * which the subclass binds.
 */
package com.valdavo.iofficemx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_upcoming_list: a to-do dashboard row: icon and title.
 */
public abstract class ItemUpcomingListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Named bean, not item: the subclass matches it against BR.bean in setVariable.
   */
  @Bindable
  public app.message.TitleIconItem bean;

  public ItemUpcomingListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iconView, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
  }
}
