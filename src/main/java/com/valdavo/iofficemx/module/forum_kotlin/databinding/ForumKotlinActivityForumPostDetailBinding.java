/*
 * Holds the views of the post detail screen as final fields, plus two nullable models marked
 * @Bindable for data binding. Nothing here binds data: the protected constructor only stores the
 * views it is handed, so a concrete subclass creates the instance and applies mPostDetailBean and
 * mLoadStatus to those views. The view references stay fixed for the life of the binding, and only
 * the two models change after construction.
 */
package com.valdavo.iofficemx.module.forum_kotlin.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valdavo.iofficemx.common.widget.LoadingView;
import com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget;
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostDetailListBean;

/**
 * Binding for the post detail screen: the post, its attachments and the replies; models go in mPostDetailBean and mLoadStatus.
 */
public abstract class ForumKotlinActivityForumPostDetailBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AttachmentWidget attachmentWidget;

  @NonNull
  public final ConstraintLayout contentTitleId;

  @NonNull
  public final WebView contentWB;

  @NonNull
  public final FloatingActionButton flabButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerViewReply;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView t0;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtCreateTime;

  @NonNull
  public final TextView txtAddtime;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtDownload;

  /**
   * Left null by the constructor, so any bound expression that reads it must cope with null until
   * a post is set.
   */
  @Bindable
  @Nullable
  protected PostDetailListBean mPostDetailBean;

  /**
   * Also null until set, and set apart from the post, so the load status can change without the
   * post changing.
   */
  @Bindable
  @Nullable
  protected LoadingView.LoadStatus mLoadStatus;

  /**
   * The view arguments map one to one, in order, onto the fields; six of them are TextView, so
   * swapping two of those still compiles and silently points a field at the wrong view.
   */
  protected ForumKotlinActivityForumPostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, NestedScrollView nestedScrollView, AttachmentWidget attachmentWidget, ConstraintLayout contentTitleId, WebView contentWB, FloatingActionButton flabButton, Guideline guideline, ImageView imageView, RecyclerView recyclerViewReply, View separator, TextView t0, TextView titleText, TextView txtCreateTime, TextView txtAddtime, TextView txtAuthor, TextView txtDownload) {
    // _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
    // observed model fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.nestedScrollView = nestedScrollView;
    this.attachmentWidget = attachmentWidget;
    this.contentTitleId = contentTitleId;
    this.contentWB = contentWB;
    this.flabButton = flabButton;
    this.guideline = guideline;
    this.imageView = imageView;
    this.recyclerViewReply = recyclerViewReply;
    this.separator = separator;
    this.t0 = t0;
    this.titleText = titleText;
    this.txtCreateTime = txtCreateTime;
    this.txtAddtime = txtAddtime;
    this.txtAuthor = txtAuthor;
    this.txtDownload = txtDownload;
  }
}
