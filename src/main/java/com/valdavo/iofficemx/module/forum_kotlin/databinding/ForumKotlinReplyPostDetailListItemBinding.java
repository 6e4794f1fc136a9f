/*
 * Keeps final references to the views of one reply row, including an attachment widget, plus a
 * nullable @Bindable reply model. The protected constructor only stores the views, so a concrete
 * subclass creates each instance and applies the reply to those views. A list can reuse one
 * binding for many replies by setting a new model while the view references stay fixed.
 */
package com.valdavo.iofficemx.module.forum_kotlin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget;
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostDetailListBean;

/**
 * Binding for a reply row under a post; the reply goes in mPostDetailBean.
 */
public abstract class ForumKotlinReplyPostDetailListItemBinding extends ViewDataBinding {
  @NonNull
  public final AttachmentWidget attachmentWidget;

  @NonNull
  public final ConstraintLayout consId;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView replyTimeTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  /**
   * Null until a reply is set, so bound expressions must allow for a missing model.
   */
  @Bindable
  @Nullable
  protected PostDetailListBean mPostDetailBean;

  /**
   * The three TextView arguments are assigned by position only, so swapping two of them compiles
   * but binds text to the wrong view.
   */
  protected ForumKotlinReplyPostDetailListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AttachmentWidget attachmentWidget, ConstraintLayout consId, Guideline guideline, ImageView imageView, TextView replyTimeTextView, TextView textView, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentWidget = attachmentWidget;
    this.consId = consId;
    this.guideline = guideline;
    this.imageView = imageView;
    this.replyTimeTextView = replyTimeTextView;
    this.textView = textView;
    this.textView3 = textView3;
  }
}
