/*
 * Declares the typed view holder for the reply-post screen layout. It exposes the layout's
 * attachment, multi-line input and button widgets and three plain views as final fields, and holds
 * two bindable variables: a TopicSummary for the reply and a ButtonBean for the button. The static
 * inflate methods build the concrete binding from the layout resource.
 * ForumKotlinReplyPostActivityBindingImpl implements the abstract setters: it records which
 * variable changed and pushes the values into the widgets on the next rebind.
 */
package com.valdavo.iofficemx.module.forum_kotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.common.widget.form.bean.ButtonBean;
import com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget;
import com.valdavo.iofficemx.common.widget.form.component.ButtonWidget;
import com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget;
import com.valdavo.iofficemx.module.forum_kotlin.R;

import app.topic.TopicSummary;

public abstract class ForumKotlinReplyPostActivityBinding extends ViewDataBinding {
  @NonNull
  public final AttachmentWidget attachmentWidget;

  @NonNull
  public final View forumKotlinView;

  @NonNull
  public final View forumKotlinView2;

  @NonNull
  public final View forumKotlinView4;

  @NonNull
  public final MultiLineInputWidget multiLineInputWidget;

  @NonNull
  public final ButtonWidget buttonWidget;

  /**
   * Last value handed to setReplyBean. It may be null, and it is read by the getter and by the
   * rebind pass.
   */
  @Bindable
  public TopicSummary mReplyBean;

  @Bindable
  public ButtonBean mButtonBean;

  /**
   * Receives views already located by the layout mapping. _localFieldCount is the number of
   * observable fields the binding listens to and is passed straight to ViewDataBinding.
   */
  public ForumKotlinReplyPostActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AttachmentWidget attachmentWidget, View forumKotlinView,
      View forumKotlinView2, View forumKotlinView4, MultiLineInputWidget multiLineInputWidget,
      ButtonWidget buttonWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentWidget = attachmentWidget;
    this.forumKotlinView = forumKotlinView;
    this.forumKotlinView2 = forumKotlinView2;
    this.forumKotlinView4 = forumKotlinView4;
    this.multiLineInputWidget = multiLineInputWidget;
    this.buttonWidget = buttonWidget;
  }

  public abstract void setReplyBean(@Nullable TopicSummary replyBean);

  public abstract void setButtonBean(@Nullable ButtonBean buttonBean);

  @NonNull
  public static ForumKotlinReplyPostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForumKotlinReplyPostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must still place the root view,
    // for example through setContentView.
    return ViewDataBinding.<ForumKotlinReplyPostActivityBinding>inflateInternal(inflater, R.layout.forum_kotlin_reply_post_activity, null, false, component);
  }

    @Nullable
    public TopicSummary getReplyBean() {
        return mReplyBean;
    }

    @Nullable
    public ButtonBean getButtonBean() {
        return mButtonBean;
    }
}
