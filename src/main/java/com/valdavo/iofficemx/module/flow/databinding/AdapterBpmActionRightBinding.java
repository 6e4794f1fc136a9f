/*
 * Abstract data binding for a row with an icon and a title. The row is driven by a bindable
 * TitledNumber, and a subclass performs the actual binding.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.flow.TitledNumber;

public abstract class AdapterBpmActionRightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * The bound row item. Subclasses set it through their setter, which also marks bindings dirty.
   */
  @Bindable
  public TitledNumber mActionItem;

  public AdapterBpmActionRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }
}
