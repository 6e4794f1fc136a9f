/*
 * Holds the views of one batch to-do row, which are a CheckBox and the applicant, time, serial
 * number, task name and current step texts. The constructor stores the views it receives in final
 * fields. The concrete subclass implements setItem to bind a BatchToDoListItem to them.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of AdapterFlowBatchListBindingImpl: the views with ids and the bound variable.
 */
public abstract class AdapterFlowBatchListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.TextView applyUserText;

  @NonNull
  public final android.widget.TextView timeText;

  @NonNull
  public final android.widget.TextView serialNumberText;

  @NonNull
  public final android.widget.TextView taskNameText;

  @NonNull
  public final android.widget.TextView currentStepText;

  /**
   * Holds null until an item is set, so binding expressions that use it must allow null.
   */
  @Bindable
  @Nullable
  public com.valdavo.iofficemx.module.flow.network.bean.BatchToDoListItem mItem;

  /**
   * The view arguments are stored in the same order as the field list, and _localFieldCount is
   * passed to ViewDataBinding unchanged.
   */
  public AdapterFlowBatchListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkBox, android.widget.TextView applyUserText, android.widget.TextView timeText, android.widget.TextView serialNumberText, android.widget.TextView taskNameText, android.widget.TextView currentStepText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.applyUserText = applyUserText;
    this.timeText = timeText;
    this.serialNumberText = serialNumberText;
    this.taskNameText = taskNameText;
    this.currentStepText = currentStepText;
  }

  public abstract void setItem(@Nullable com.valdavo.iofficemx.module.flow.network.bean.BatchToDoListItem item);

}
