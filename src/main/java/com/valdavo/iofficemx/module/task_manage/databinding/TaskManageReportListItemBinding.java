/*
 * Declares the views of a task report row and its bindable ReportListBean. A concrete subclass
 * inflates the layout, hands the located views to the constructor and fills them from
 * reportListBean.
 */
package com.valdavo.iofficemx.module.task_manage.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.valdavo.iofficemx.module.task_manage.entity.ReportListBean;

/**
 * Binding for a progress report row of a task; the row model goes in reportListBean.
 */
public abstract class TaskManageReportListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView creatorNameText;

  @NonNull
  public final ImageView starImageView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView subjectText;

  /**
   * Starts null and has no setter in this class, so rows show whatever a subclass stores here.
   */
  @Bindable
  @Nullable
  protected ReportListBean reportListBean;

  /**
   * Parameter order is the only link to the layout: creatorNameText, dateText, stateText and
   * subjectText share the TextView type, so swapped arguments compile silently.
   */
  protected TaskManageReportListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layout, TextView creatorNameText, ImageView starImageView, TextView dateText, TextView stateText, TextView subjectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.creatorNameText = creatorNameText;
    this.starImageView = starImageView;
    this.dateText = dateText;
    this.stateText = stateText;
    this.subjectText = subjectText;
  }
}
