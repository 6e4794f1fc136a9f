/*
 * Declares the binding type for a report flow list item: it keeps the card view found in the
 * layout and the bound item, whose data string the concrete subclass writes into the row's text
 * view.
 */
package com.valdavo.iofficemx.module.report.databinding;

import cn.rongcloud.sealmeeting.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.report.network.model.ReportFlowItem;

public abstract class ReportFlowItemListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * Bound item, written by the subclass setter, which also marks the binding dirty so the next
   * rebind reads it.
   */
  @Bindable
  public ReportFlowItem mFlowItem;

  public ReportFlowItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
}
