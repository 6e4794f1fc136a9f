/*
 * Abstract base for a list-item binding: it holds the bindable ItemTextBean that a concrete
 * subclass reads when it writes text into its views.
 */
package com.valdavo.iofficemx.supervise.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.supervise.bean.ItemTextBean;

abstract public class SuperviseItemBinding extends ViewDataBinding {
  @Bindable
  public ItemTextBean itemText;

  public SuperviseItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
