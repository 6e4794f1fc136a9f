/*
 * Holds the views of one related-flow row: applicant, current step, time, task name, serial number
 * and priority texts, plus a spacer view by the priority. The constructor only keeps the views it
 * is given. The concrete subclass implements setItem to bind a FlowRelateListItem to them.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of AdapterFlowRelateListBindingImpl: the views with ids and the bound variable.
 */
public abstract class AdapterFlowRelateListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView applyUserText;

  @NonNull
  public final android.widget.TextView currentStepText;

  @NonNull
  public final android.widget.TextView timeText;

  @NonNull
  public final android.widget.TextView taskNameText;

  @NonNull
  public final android.widget.TextView serialNumberText;

  @NonNull
  public final android.widget.TextView taskPriorityView;

  /**
   * A plain View, since it only takes up space beside the priority text.
   */
  @NonNull
  public final android.view.View taskPriorityMarginView;

  /**
   * Null until an item is set, so binding expressions reading it must allow null.
   */
  @Bindable
  @Nullable
  public com.valdavo.iofficemx.module.flow.network.bean.FlowRelateListItem mItem;

  /**
   * Stores each view argument in its final field and passes _localFieldCount to ViewDataBinding
   * unchanged.
   */
  public AdapterFlowRelateListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView applyUserText, android.widget.TextView currentStepText, android.widget.TextView timeText, android.widget.TextView taskNameText, android.widget.TextView serialNumberText, android.widget.TextView taskPriorityView, android.view.View taskPriorityMarginView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyUserText = applyUserText;
    this.currentStepText = currentStepText;
    this.timeText = timeText;
    this.taskNameText = taskNameText;
    this.serialNumberText = serialNumberText;
    this.taskPriorityView = taskPriorityView;
    this.taskPriorityMarginView = taskPriorityMarginView;
  }

  public abstract void setItem(@Nullable com.valdavo.iofficemx.module.flow.network.bean.FlowRelateListItem item);

}
