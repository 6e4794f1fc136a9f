/*
 * Base type for the binding of the post-publishing form screen. It holds fixed references to five
 * form widgets and a separator view, and three bindable variables: a TopicDetail view model, a
 * click listener and a ButtonBean. Subclasses implement the three setters, which store values into
 * the m-prefixed fields. The getters only read those fields back, so each returns null until its
 * setter has run.
 */
package com.valdavo.iofficemx.module.forum_kotlin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.topic.TopicDetail;

import com.valdavo.iofficemx.common.widget.form.bean.ButtonBean;
import com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget;
import com.valdavo.iofficemx.common.widget.form.component.ButtonWidget;
import com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget;
import com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget;
import com.valdavo.iofficemx.common.widget.form.component.SingleLineInputWidget;

public abstract class ForumKotlinPlatePublishedPostActivityBinding extends ViewDataBinding {
  @NonNull
  public final AttachmentWidget attachment;

  @NonNull
  public final ButtonWidget button;

  @NonNull
  public final View separator;

  @NonNull
  public final MultiLineInputWidget multiLineInput;

  @NonNull
  public final KeyValueWidget keyValue;

  @NonNull
  public final SingleLineInputWidget singleLineInput;

  /**
   * Written by the subclass's setViewModel. The form items for title, classification, content and
   * attachments are read from it during binding.
   */
  @Bindable
  public TopicDetail mViewModel;

  /**
   * Written by setClickListener. The subclass attaches it to the key-value widget.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Written by setButtonBean. It configures the button widget.
   */
  @Bindable
  public ButtonBean mButtonBean;

  /**
   * Each widget reference is assigned once, here, and is final for the life of the binding.
   * _localFieldCount passes to ViewDataBinding the number of observable fields to track.
   */
  public ForumKotlinPlatePublishedPostActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AttachmentWidget attachment, ButtonWidget button, View separator,
      MultiLineInputWidget multiLineInput, KeyValueWidget keyValue,
      SingleLineInputWidget singleLineInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachment = attachment;
    this.button = button;
    this.separator = separator;
    this.multiLineInput = multiLineInput;
    this.keyValue = keyValue;
    this.singleLineInput = singleLineInput;
  }

  /**
   * The implementation stores the value, marks its own dirty bit and asks for a rebind.
   */
  public abstract void setViewModel(@Nullable TopicDetail viewModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setButtonBean(@Nullable ButtonBean buttonBean);

    @Nullable
    public TopicDetail getViewModel() {
        return mViewModel;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Nullable
    public ButtonBean getButtonBean() {
        return mButtonBean;
    }
}
