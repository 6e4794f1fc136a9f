/*
 * Declares the member row binding: the avatar and name views are fixed at construction, while the
 * bound PinyinLabel is kept in mItem for a subclass to render.
 */
package com.valdavo.iofficemx.module.circulation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import circulation.model.PinyinLabel;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CirculationAdapterCirculationMemberBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView nameText;

  /**
   * Written by the subclass's setItem; null is allowed, and it leaves the rendered values at their
   * defaults.
   */
  @Bindable
  public PinyinLabel mItem;

  public CirculationAdapterCirculationMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView avatar, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
  }
}
