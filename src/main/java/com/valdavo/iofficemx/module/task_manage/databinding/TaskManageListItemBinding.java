/*
 * Declares the views of a task list row and its bindable ListBean. A concrete subclass inflates
 * the layout, passes the found views to the constructor, and renders listBean into them.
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
import com.valdavo.iofficemx.module.task_manage.entity.ListBean;

/**
 * Binding for a task row; the row model goes in listBean.
 */
public abstract class TaskManageListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView importantImageView;

  @NonNull
  public final TextView managerNameText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView subjectText;

  /**
   * Nullable and protected, with no setter in this class, so any assignment happens in a subclass.
   */
  @Bindable
  @Nullable
  protected ListBean listBean;

  /**
   * Four of the six views are TextViews, so a subclass passing them in the wrong order still
   * compiles but binds text to the wrong view.
   */
  protected TaskManageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layout, TextView dateText, ImageView importantImageView, TextView managerNameText, TextView progressText, TextView subjectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.dateText = dateText;
    this.importantImageView = importantImageView;
    this.managerNameText = managerNameText;
    this.progressText = progressText;
    this.subjectText = subjectText;
  }
}
