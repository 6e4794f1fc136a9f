/*
 * Abstract holder for an image row: it keeps the image view and the label view the subclass passes
 * in, plus a bindable title string that the subclass's setter writes.
 */
package com.valdavo.iofficemx.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemUpcomingPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView picImage;

  @NonNull
  public final View labelView;

  @Bindable
  public String mTitle;

  public ItemUpcomingPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView picImage, View labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picImage = picImage;
    this.labelView = labelView;
  }
}
