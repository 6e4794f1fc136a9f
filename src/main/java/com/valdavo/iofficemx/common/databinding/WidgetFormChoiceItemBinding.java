/*
 * Declares the accessory image view and the bound choice value for a choice item; a concrete
 * subclass supplies the views and renders the choice into them.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.common.widget.form.bean.ChoiceBean;

public abstract class WidgetFormChoiceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accessoryImage;

  /**
   * Holds the last value passed to the subclass's setChoice; it is read by executeBindings and may
   * be null.
   */
  @Bindable
  public ChoiceBean mChoice;

  public WidgetFormChoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accessoryImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessoryImage = accessoryImage;
  }
}
