/*
 * Holds one bindable keyword string for a search history row; the constructor only passes its
 * arguments on to ViewDataBinding and binds no views.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterSearchBaseHistoryBinding extends ViewDataBinding {
  @Bindable
  public String keyword;

  public AdapterSearchBaseHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
