/*
 * Holds the views of one task-history row: a node icon with a line view above and below it, a
 * RelativeLayout holding the times, and texts for actor name, arrival time, note, remark and token
 * name. The constructor only stores the views it receives. The concrete subclass implements
 * setItem to bind a TaskHisListGrid to them.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of AdapterFlowTaskHistoryItemBindingImpl: the views with ids and the bound variable.
 */
public abstract class AdapterFlowTaskHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView nodeIcon;

  /**
   * The lines above and below the icon are separate views, so each one can be set on its own per
   * row.
   */
  @NonNull
  public final android.view.View lineAbove;

  @NonNull
  public final android.view.View lineBelow;

  @NonNull
  public final android.widget.RelativeLayout loTimes;

  @NonNull
  public final android.widget.TextView actorNameText;

  @NonNull
  public final android.widget.TextView arrivalTimeText;

  @NonNull
  public final android.widget.TextView noteText;

  @NonNull
  public final android.widget.TextView remarkTextView;

  @NonNull
  public final android.widget.TextView tokenNameText;

  /**
   * Null until an item is set, so binding expressions reading it must allow null.
   */
  @Bindable
  @Nullable
  public com.valdavo.iofficemx.module.flow.network.bean.TaskHisListGrid mItem;

  /**
   * Each view argument is kept as given in its final field, and _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  public AdapterFlowTaskHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView nodeIcon, android.view.View lineAbove, android.view.View lineBelow, android.widget.RelativeLayout loTimes, android.widget.TextView actorNameText, android.widget.TextView arrivalTimeText, android.widget.TextView noteText, android.widget.TextView remarkTextView, android.widget.TextView tokenNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nodeIcon = nodeIcon;
    this.lineAbove = lineAbove;
    this.lineBelow = lineBelow;
    this.loTimes = loTimes;
    this.actorNameText = actorNameText;
    this.arrivalTimeText = arrivalTimeText;
    this.noteText = noteText;
    this.remarkTextView = remarkTextView;
    this.tokenNameText = tokenNameText;
  }

  public abstract void setItem(@Nullable com.valdavo.iofficemx.module.flow.network.bean.TaskHisListGrid item);

}
