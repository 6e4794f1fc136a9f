/*
 * Keeps final references to the views of one post row in a plate, plus a single nullable @Bindable
 * row model. The protected constructor only stores the views, so a concrete subclass creates each
 * instance and pushes the row model into those views. A list can reuse one binding for many rows
 * by setting a new model while the view references stay the same.
 */
package com.valdavo.iofficemx.module.forum_kotlin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PlateListDetailLisBean;
import com.valdavo.iofficemx.module.forum_kotlin.ui.MyTextView;

/**
 * Binding for a post row inside a plate; the row model goes in mPlateListDetailBean.
 */
public abstract class ForumKotlinPlateListDetailListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MyTextView imageTop;

  @NonNull
  public final TextView t0;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView txtLastChangeDiff;

  @NonNull
  public final TextView txtLastReplyerName;

  @NonNull
  public final TextView txtReplyCount;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtViewCount;

  /**
   * Null until a row is set, so bound expressions must handle an empty model.
   */
  @Bindable
  @Nullable
  protected PlateListDetailLisBean mPlateListDetailBean;

  /**
   * Eight of these arguments are TextView, and they are assigned strictly by position, so a
   * swapped pair compiles but binds data to the wrong view.
   */
  protected ForumKotlinPlateListDetailListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, MyTextView imageTop, TextView t0, TextView t1, TextView t2, TextView txtLastChangeDiff, TextView txtLastReplyerName, TextView txtReplyCount, TextView txtTitle, TextView txtViewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageTop = imageTop;
    this.t0 = t0;
    this.t1 = t1;
    this.t2 = t2;
    this.txtLastChangeDiff = txtLastChangeDiff;
    this.txtLastReplyerName = txtLastReplyerName;
    this.txtReplyCount = txtReplyCount;
    this.txtTitle = txtTitle;
    this.txtViewCount = txtViewCount;
  }
}
