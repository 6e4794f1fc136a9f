/*
 * Declares the abstract binding for the task add-detail layout. The constructor stores thirteen
 * widgets from the inflated layout, and each @Bindable field has an abstract setter and a getter
 * that returns the field. DataBinderMapperImpl.getDataBinder creates the subclass
 * TaskManageActivityTaskManageAddDetailBindingImpl when the root tag is
 * "layout/task_manage_activity_task_manage_add_detail_0".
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

import com.valdavo.iofficemx.module.task_manage.entity.DetailModel;

/**
 * Exposes the add-detail layout's views as final fields. It declares ten bindable variables, seven
 * of which are click listeners, plus the load status, a DetailModel and a ButtonBean.
 */
public abstract class TaskManageActivityTaskManageAddDetailBinding extends ViewDataBinding {
  /**
   * Widget fields are final and assigned once in the constructor in parameter order; callers read
   * them directly rather than searching the view tree.
   */
  @NonNull
  public final MultiLineInputWidget descriptionInput;
  @NonNull
  public final KeyValueWidget ownerView;
  @NonNull
  public final KeyValueWidget startTimeView;
  @NonNull
  public final KeyValueWidget endTimeView;
  @NonNull
  public final KeyValueWidget priorityView;
  @NonNull
  public final KeyValueWidget typeView;
  @NonNull
  public final KeyValueWidget deptView;
  @NonNull
  public final ProgressWidget progressWidget;
  @NonNull
  public final MultiLineInputWidget remarkInput;
  @NonNull
  public final SingleLineInputWidget titleInput;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final LoadingView loadingView;
  @NonNull
  public final ButtonWidget saveButton;
  /**
   * The bindable fields are public but meant to be written through the setters. Assigning one
   * directly skips whatever the subclass's setter does, so use the setter when the view should
   * follow the change.
   */
  @Bindable
  public View.OnClickListener mSubmitClickListener;
  @Bindable
  public View.OnClickListener mCancelClickListener;
  @Bindable
  public View.OnClickListener mAddClickListener;
  @Bindable
  public View.OnClickListener mRemoveClickListener;
  @Bindable
  public View.OnClickListener mSelectClickListener;
  @Bindable
  public LoadingView.LoadStatus mLoadStatus;
  @Bindable
  public View.OnClickListener mPickClickListener;
  @Bindable
  public DetailModel mDetailBean;
  @Bindable
  public View.OnClickListener mDeleteClickListener;
  @Bindable
  public ButtonBean mButtonBean;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The thirteen widget arguments are stored in
   * parameter order, so a subclass must pass them in exactly this order.
   */
  public TaskManageActivityTaskManageAddDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultiLineInputWidget descriptionInput, KeyValueWidget ownerView,
      KeyValueWidget startTimeView, KeyValueWidget endTimeView, KeyValueWidget priorityView,
      KeyValueWidget typeView, KeyValueWidget deptView, ProgressWidget progressWidget,
      MultiLineInputWidget remarkInput, SingleLineInputWidget titleInput,
      LinearLayout contentLayout, LoadingView loadingView, ButtonWidget saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionInput = descriptionInput;
    this.ownerView = ownerView;
    this.startTimeView = startTimeView;
    this.endTimeView = endTimeView;
    this.priorityView = priorityView;
    this.typeView = typeView;
    this.deptView = deptView;
    this.progressWidget = progressWidget;
    this.remarkInput = remarkInput;
    this.titleInput = titleInput;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.saveButton = saveButton;
  }

  public abstract void setSubmitClickListener(
      @Nullable View.OnClickListener submitClickListener);

  public abstract void setCancelClickListener(
      @Nullable View.OnClickListener cancelClickListener);

  public abstract void setAddClickListener(@Nullable View.OnClickListener addClickListener);

  public abstract void setRemoveClickListener(
      @Nullable View.OnClickListener removeClickListener);

  public abstract void setSelectClickListener(
      @Nullable View.OnClickListener selectClickListener);

  public abstract void setLoadStatus(@Nullable LoadingView.LoadStatus loadStatus);

  public abstract void setPickClickListener(
      @Nullable View.OnClickListener pickClickListener);

  public abstract void setDetailBean(@Nullable DetailModel detailBean);

  /**
   * Getters return the field as last stored, or null before any setter has run; reading one never
   * triggers a rebind.
   */
  @Nullable
  public DetailModel getDetailBean() {
    return mDetailBean;
  }

  @Nullable
  public LoadingView.LoadStatus getLoadStatus() {
    return mLoadStatus;
  }

  @Nullable
  public ButtonBean getButtonBean() {
    return mButtonBean;
  }

  /**
   * Declared apart from the other setters, but like them it pairs with one bindable field and its
   * getter.
   */
  public abstract void setDeleteClickListener(
      @Nullable View.OnClickListener deleteClickListener);

  public abstract void setButtonBean(@Nullable ButtonBean buttonBean);

    /**
     * Like the getters above, these return the stored listener unchanged, so a caller gets back
     * the same object it passed to the setter.
     */
    @Nullable
    public View.OnClickListener getSubmitClickListener() {
        return mSubmitClickListener;
    }

    @Nullable
    public View.OnClickListener getCancelClickListener() {
        return mCancelClickListener;
    }

    @Nullable
    public View.OnClickListener getAddClickListener() {
        return mAddClickListener;
    }

    @Nullable
    public View.OnClickListener getRemoveClickListener() {
        return mRemoveClickListener;
    }

    @Nullable
    public View.OnClickListener getSelectClickListener() {
        return mSelectClickListener;
    }

    @Nullable
    public View.OnClickListener getPickClickListener() {
        return mPickClickListener;
    }

    @Nullable
    public View.OnClickListener getDeleteClickListener() {
        return mDeleteClickListener;
    }
}
