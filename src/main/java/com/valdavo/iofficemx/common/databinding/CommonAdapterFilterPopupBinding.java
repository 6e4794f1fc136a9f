/*
 * Base binding for a filter popup row, holding an icon view, a title view and the bindable
 * TitledItem that a subclass reads when it binds. The constructor passes the component, root and
 * field count upward and stores the two views.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.titled.TitledItem;

public abstract class CommonAdapterFilterPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  /**
   * Null until a subclass setter assigns it, and read only when bindings run.
   */
  @Bindable
  public TitledItem mFilterItem;

  @NonNull
  public final TextView title;

  public CommonAdapterFilterPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }
}
