/*
 * Abstract base for a report-edit row binding: it holds the bindable ReportDetailViewModel and
 * exposes the title text view and seek bar that a subclass drives from that model.
 */
package com.valdavo.iofficemx.supervise.databinding;

import app.supervise.viewmodel.ReportDetailViewModel;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class SuperviseSectionReportEditItemBinding extends ViewDataBinding {
  @Bindable
  public ReportDetailViewModel reportItem;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final SeekBar progressBar;
  /**
   * The subclass supplies both views from its scanned slots; the local field count is how many
   * observables the subclass may register.
   */
  public SuperviseSectionReportEditItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, SeekBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.progressBar = progressBar;
  }
}
