/*
 * Holds the views of one flow-list row: two icons (notify and to-do), text views for the
 * applicant, current step, time, task name, serial number and priority, and a spacer view next to
 * the priority text. The constructor only keeps the views it receives. The concrete subclass
 * implements setItem to bind a FlowListItem to them.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of AdapterFlowListBindingImpl: the views with ids and the bound variable.
 */
public abstract class AdapterFlowListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView notifyIcon;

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
  public final android.widget.TextView taskPriorityText;

  /**
   * Typed as a plain View because it is only a spacer next to the priority text, not a text view.
   */
  @NonNull
  public final android.view.View taskPriorityMargin;

  @NonNull
  public final android.widget.ImageView todoIcon;

  /**
   * Null until an item is set, so binding expressions reading it must allow null.
   */
  @Bindable
  @Nullable
  public com.valdavo.iofficemx.module.flow.network.bean.FlowListItem mItem;

  /**
   * Each view argument is stored as given in its final field, and _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  public AdapterFlowListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView notifyIcon, android.widget.TextView applyUserText, android.widget.TextView currentStepText, android.widget.TextView timeText, android.widget.TextView taskNameText, android.widget.TextView serialNumberText, android.widget.TextView taskPriorityText, android.view.View taskPriorityMargin, android.widget.ImageView todoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notifyIcon = notifyIcon;
    this.applyUserText = applyUserText;
    this.currentStepText = currentStepText;
    this.timeText = timeText;
    this.taskNameText = taskNameText;
    this.serialNumberText = serialNumberText;
    this.taskPriorityText = taskPriorityText;
    this.taskPriorityMargin = taskPriorityMargin;
    this.todoIcon = todoIcon;
  }

  public abstract void setItem(@Nullable com.valdavo.iofficemx.module.flow.network.bean.FlowListItem item);

}
