/*
 * Base data-binding class for a row with one text view and a bindable TransitionNode. The
 * constructor hands setup to ViewDataBinding and keeps the text view. Subclasses set
 * mTransitionNode and bind it.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.flow.bean.TransitionNode;

public abstract class FlowAddNodeDialogBottomSheetItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  public TransitionNode mTransitionNode;

  public FlowAddNodeDialogBottomSheetItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
