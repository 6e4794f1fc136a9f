/*
 * Holds the views of one flow-list row that has a selection CheckBox, applicant, current step,
 * time, task name, serial number and priority text, plus a spacer view by the priority. The
 * constructor only stores the views it is handed. The concrete subclass implements setListItem to
 * bind a FlowRelateListItem to them.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.CheckBox;
import android.widget.TextView;
import com.valdavo.iofficemx.module.flow.network.bean.FlowRelateListItem;

/**
 * Base of AdapterFlowAddListBindingImpl: the views with ids and the bound variable.
 */
public abstract class AdapterFlowAddListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox btnIsSelectEd;

  @NonNull
  public final TextView applyUserText;

  @NonNull
  public final TextView currentStepText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView taskNameText;

  @NonNull
  public final TextView serialNumberText;

  @NonNull
  public final TextView priorityText;

  @NonNull
  public final View priorityMargin;

  /**
   * Stays null until a value is assigned, so binding expressions that read it must allow null.
   */
  @Bindable
  @Nullable
  public FlowRelateListItem mListItem;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and each view argument is stored as given
   * in its final field.
   */
  public AdapterFlowAddListBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox btnIsSelectEd, TextView applyUserText, TextView currentStepText, TextView timeText, TextView taskNameText, TextView serialNumberText, TextView priorityText, View priorityMargin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIsSelectEd = btnIsSelectEd;
    this.applyUserText = applyUserText;
    this.currentStepText = currentStepText;
    this.timeText = timeText;
    this.taskNameText = taskNameText;
    this.serialNumberText = serialNumberText;
    this.priorityText = priorityText;
    this.priorityMargin = priorityMargin;
  }

  public abstract void setListItem(@Nullable FlowRelateListItem listItem);

}
