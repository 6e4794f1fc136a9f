/*
 * Declares the favorite row binding. The icon view is fixed at construction, a bound
 * CirculationFavoriteBean is kept in mFavorite, and setFavorite is left for a subclass to
 * implement.
 */
package com.valdavo.iofficemx.module.circulation.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.network.model.circulation.CirculationFavoriteBean;

public abstract class CirculationAdapterFavoriteItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @Bindable
  public CirculationFavoriteBean mFavorite;

  public CirculationAdapterFavoriteItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  /**
   * Abstract, so how a bean, or null, reaches iconView is decided by the concrete binding.
   */
  public abstract void setFavorite(@Nullable CirculationFavoriteBean favorite);
}
