/*
 * Abstract base for a section button binding: it exposes the button view and the bindable
 * ButtonViewModel whose text and background a subclass applies.
 */
package com.valdavo.iofficemx.supervise.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import items.ButtonViewModel;

abstract public class SuperviseSectionButtonBinding extends ViewDataBinding {
  @Bindable
  public ButtonViewModel sectionItem;
  @NonNull
  public final Button buttonView;
  /**
   * The subclass supplies buttonView from its scanned view slots.
   */
  public SuperviseSectionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonView) {
    super(_bindingComponent, _root, _localFieldCount);
        this.buttonView = buttonView;
  }
}
