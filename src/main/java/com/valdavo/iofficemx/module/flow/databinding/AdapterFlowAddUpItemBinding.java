/*
 * Abstract data binding for a template row with a name text and a divider. A bindable FlowTemplate
 * drives the row, and a subclass performs the binding.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.network.model.flow.FlowTemplate;

public abstract class AdapterFlowAddUpItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  /**
   * The row's template. Subclasses set it through a setter that marks the binding dirty.
   */
  @Bindable
  public FlowTemplate mTemplate;

  public AdapterFlowAddUpItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.nameText = nameText;
  }
}
