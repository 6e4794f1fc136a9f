/*
 * Declares the abstract binding for the report-task-detail layout: thirteen widget references
 * fixed by the constructor, eight @Bindable fields, abstract setters and plain getters.
 * TaskManageActivityReportTaskDetailBindingImpl supplies the widgets from its mapped bindings
 * array. It implements each setter to store the field, set one dirty bit and request a rebind,
 * after which its executeBindings pushes the values into these widgets.
 */
package com.valdavo.iofficemx.module.task_manage.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.common.widget.LoadingView;
import com.valdavo.iofficemx.common.widget.form.bean.ButtonBean;
import com.valdavo.iofficemx.common.widget.form.component.ButtonWidget;
import com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget;
import com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget;
import com.valdavo.iofficemx.common.widget.form.component.ProgressWidget;
import com.valdavo.iofficemx.common.widget.form.component.SingleLineInputWidget;

import com.valdavo.iofficemx.module.task_manage.entity.ReportTaskBean;

public abstract class TaskManageActivityReportTaskDetailBinding extends ViewDataBinding {
  /**
   * The widget fields are final and assigned once in the constructor from the inflated layout, so
   * callers read them directly.
   */
  @NonNull
  public final ButtonWidget submitButton;
  @NonNull
  public final MultiLineInputWidget contentInput;
  @NonNull
  public final KeyValueWidget ownerView;
  @NonNull
  public final KeyValueWidget deadlineView;
  @NonNull
  public final ProgressWidget progressWidget;
  @NonNull
  public final SingleLineInputWidget titleInput;
  @NonNull
  public final KeyValueWidget reportView;
  @NonNull
  public final SingleLineInputWidget remindInput;
  @NonNull
  public final SingleLineInputWidget noteInput;
  @NonNull
  public final KeyValueWidget attachmentView;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final LoadingView loadingView;
  @NonNull
  public final ButtonWidget cancelButton;
  /**
   * These fields are public, but only the setters mark a dirty bit. Assigning a field directly
   * leaves the flag clear, so executeBindings does not reapply the value until something else
   * dirties the same group, such as invalidateAll.
   */
  @Bindable
  public ReportTaskBean mReportItem;
  @Bindable
  public View.OnClickListener mAttachmentClickListener;
  @Bindable
  public View.OnClickListener mCounterClickListener;
  @Bindable
  public View.OnClickListener mDetailClickListener;
  @Bindable
  public ButtonBean mSubmitButtonBean;
  @Bindable
  public ButtonBean mCancelButtonBean;
  @Bindable
  public LoadingView.LoadStatus mLoadStatus;
  @Bindable
  public View.OnClickListener mFooterClickListener;

  /**
   * _localFieldCount is handed to ViewDataBinding; the Impl passes 0, so no observable fields are
   * tracked. The widget arguments must arrive in this parameter order, which the Impl matches by
   * picking slots from its bindings array.
   */
  public TaskManageActivityReportTaskDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonWidget submitButton, MultiLineInputWidget contentInput,
      KeyValueWidget ownerView, KeyValueWidget deadlineView, ProgressWidget progressWidget,
      SingleLineInputWidget titleInput, KeyValueWidget reportView,
      SingleLineInputWidget remindInput, SingleLineInputWidget noteInput,
      KeyValueWidget attachmentView, LinearLayout contentLayout, LoadingView loadingView,
      ButtonWidget cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.contentInput = contentInput;
    this.ownerView = ownerView;
    this.deadlineView = deadlineView;
    this.progressWidget = progressWidget;
    this.titleInput = titleInput;
    this.reportView = reportView;
    this.remindInput = remindInput;
    this.noteInput = noteInput;
    this.attachmentView = attachmentView;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.cancelButton = cancelButton;
  }

  /**
   * In the Impl, each setter stores the value, sets its own dirty bit, notifies the property
   * change and requests a rebind. A null argument is accepted and passed on to the widget on the
   * next pass.
   */
  public abstract void setSubmitButtonBean(@Nullable ButtonBean submitButtonBean);

  public abstract void setCounterClickListener(@Nullable View.OnClickListener counterClickListener);

  public abstract void setLoadStatus(@Nullable LoadingView.LoadStatus loadStatus);

  public abstract void setReportItem(@Nullable ReportTaskBean reportItem);

  public abstract void setFooterClickListener(@Nullable View.OnClickListener footerClickListener);

  public abstract void setCancelButtonBean(@Nullable ButtonBean cancelButtonBean);

  public abstract void setDetailClickListener(@Nullable View.OnClickListener detailClickListener);

  public abstract void setAttachmentClickListener(
      @Nullable View.OnClickListener attachmentClickListener);

    /**
     * Getters only read the field: they return the last value given to the setter, even before
     * executeBindings has applied it, and null if the setter was never called. Reading one never
     * triggers a rebind.
     */
    @Nullable
    public ReportTaskBean getReportItem() {
        return mReportItem;
    }

    @Nullable
    public View.OnClickListener getAttachmentClickListener() {
        return mAttachmentClickListener;
    }

    @Nullable
    public View.OnClickListener getCounterClickListener() {
        return mCounterClickListener;
    }

    @Nullable
    public View.OnClickListener getDetailClickListener() {
        return mDetailClickListener;
    }

    @Nullable
    public ButtonBean getSubmitButtonBean() {
        return mSubmitButtonBean;
    }

    @Nullable
    public ButtonBean getCancelButtonBean() {
        return mCancelButtonBean;
    }

    @Nullable
    public LoadingView.LoadStatus getLoadStatus() {
        return mLoadStatus;
    }

    @Nullable
    public View.OnClickListener getFooterClickListener() {
        return mFooterClickListener;
    }
}
