/*
 * Abstract data-binding base for a header that shows a SurveyVoteItem in a title view and a
 * content view. The constructor stores both views. Subclasses set mHead, and getHead returns it,
 * which is null until set.
 */
package com.valdavo.iofficemx.survey.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.survey.model.SurveyVoteItem;

public abstract class SurveyItemDetailsHeadBinding extends ViewDataBinding {
  @Bindable
  public SurveyVoteItem mHead;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView contentView;

  public SurveyItemDetailsHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.contentView = contentView;
  }

    @Nullable
    public SurveyVoteItem getHead() {
        return mHead;
    }
}
