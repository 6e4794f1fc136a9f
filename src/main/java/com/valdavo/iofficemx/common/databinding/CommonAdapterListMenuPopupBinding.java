/*
 * Base binding for a list menu popup row, holding one TextView and the bindable menu text string
 * that a subclass pushes into it; the constructor only passes values upward and stores the view.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CommonAdapterListMenuPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView menuTextView;

  @Bindable
  public String mMenuText;

  public CommonAdapterListMenuPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView menuTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuTextView = menuTextView;
  }
}
