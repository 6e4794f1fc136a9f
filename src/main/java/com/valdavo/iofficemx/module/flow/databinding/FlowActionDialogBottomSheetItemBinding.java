/*
 * Base data-binding class for an action item that holds an image view, a text view and a bindable
 * TitledNumber. The constructor passes binding setup to ViewDataBinding and stores both views.
 * Subclasses set mItem and write it to those views.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.flow.TitledNumber;

public abstract class FlowActionDialogBottomSheetItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @Bindable
  public TitledNumber mItem;

  public FlowActionDialogBottomSheetItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }
}
