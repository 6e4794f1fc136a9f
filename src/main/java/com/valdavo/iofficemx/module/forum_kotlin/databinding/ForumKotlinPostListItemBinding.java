/*
 * Keeps final references to the views of one forum list row, plus a nullable @Bindable row model
 * named postList. The protected constructor only stores the views, and a concrete subclass creates
 * the instance and pushes the model's values into those views. A list can reuse one binding for
 * many rows by setting a new model while the view references stay fixed.
 */
package com.valdavo.iofficemx.module.forum_kotlin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostListBean;

/**
 * Binding for a post row of the forum list; the row model goes in postList.
 */
public abstract class ForumKotlinPostListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView t0;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView lastChangeDiffText;

  @NonNull
  public final TextView lastReplyerText;

  @NonNull
  public final TextView plateNameText;

  @NonNull
  public final TextView replyCountText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView viewCountText;

  /**
   * Unlike the other bindings, this model field has no m prefix, and it stays null until a row is
   * set.
   */
  @Bindable
  @Nullable
  protected PostListBean postList;

  /**
   * Nine of these arguments are TextView, assigned strictly by position, so passing them in
   * another order still compiles but shows values in the wrong views.
   */
  protected ForumKotlinPostListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView t0, TextView t1, TextView t2, TextView lastChangeDiffText, TextView lastReplyerText, TextView plateNameText, TextView replyCountText, TextView titleText, TextView viewCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.t0 = t0;
    this.t1 = t1;
    this.t2 = t2;
    this.lastChangeDiffText = lastChangeDiffText;
    this.lastReplyerText = lastReplyerText;
    this.plateNameText = plateNameText;
    this.replyCountText = replyCountText;
    this.titleText = titleText;
    this.viewCountText = viewCountText;
  }
}
