/*
 * Abstract data-binding base for a row that shows a TextAnswerQuestion. Subclasses assign mItem,
 * and getItem returns it, which is null until set.
 */
package com.valdavo.iofficemx.survey.databinding;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.survey.model.TextAnswerQuestion;

public abstract class SurveyItemDetailsQuestionBinding extends ViewDataBinding {
  @Bindable
  public TextAnswerQuestion mItem;

  public SurveyItemDetailsQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

    @Nullable
    public TextAnswerQuestion getItem() {
        return mItem;
    }
}
