/*
 * Base type for the binding of one reply entry in a post-detail list. It holds fixed references to
 * the entry's attachment widget, inner layout, guideline, image, two text views and WebView, plus
 * one bindable PostDetailListBean. getPostDetail only reads mPostDetail back, so it returns null
 * until a subclass setter has stored a bean.
 */
package com.valdavo.iofficemx.module.forum_kotlin.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget;
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostDetailListBean;

public abstract class ForumKotlinPostDetailNewListItemBinding extends ViewDataBinding {
  @NonNull
  public final AttachmentWidget attachment;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView replyTimeView;

  @NonNull
  public final TextView replyerNameView;

  @NonNull
  public final WebView webView;

  /**
   * Written by the subclass's setPostDetail. The replyer name, reply time and attachment group are
   * read from it during binding.
   */
  @Bindable
  public PostDetailListBean mPostDetail;

  /**
   * Each view reference is assigned once and stays final. The parameter order must match the order
   * of the casts in the subclass's constructor.
   */
  public ForumKotlinPostDetailNewListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AttachmentWidget attachment, ConstraintLayout rootLayout,
      Guideline guideline, ImageView image, TextView replyTimeView, TextView replyerNameView,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachment = attachment;
    this.rootLayout = rootLayout;
    this.guideline = guideline;
    this.image = image;
    this.replyTimeView = replyTimeView;
    this.replyerNameView = replyerNameView;
    this.webView = webView;
  }

    @Nullable
    public PostDetailListBean getPostDetail() {
        return mPostDetail;
    }
}
