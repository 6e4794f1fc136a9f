/*
 * Declares the binding for one drop-down row, made of an image view and a text view, plus a
 * bindable SelectableItem that the row shows. Subclasses supply the setter. getItem returns the
 * last item set, or null before any.
 */
package com.valdavo.iofficemx.module.wage.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.selection.SelectableItem;

public abstract class AdapterWageDropdownBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @Bindable
  public SelectableItem mItem;

  public AdapterWageDropdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

    @Nullable
    public SelectableItem getItem() {
        return mItem;
    }
}
