/*
 * Declares the binding type for a report list item. It holds only the bound list item, whose tab
 * name the concrete subclass writes into the row's text view.
 */
package com.valdavo.iofficemx.module.report.databinding;

import cn.rongcloud.sealmeeting.BR;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.report.network.model.ReportListItem;

public abstract class ReportItemListBinding extends ViewDataBinding {
  @Bindable
  public ReportListItem mListItem;

  public ReportItemListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
