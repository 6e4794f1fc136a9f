/*
 * Abstract data-binding base for one choice row of a MultiChoiceQuestion. Subclasses assign mItem,
 * and getItem returns it, which is null until set.
 */
package com.valdavo.iofficemx.survey.databinding;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.survey.model.MultiChoiceQuestion;

public abstract class SurveyItemDetailsMultipleBinding extends ViewDataBinding {
  @Bindable
  public MultiChoiceQuestion mItem;

  public SurveyItemDetailsMultipleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

    @Nullable
    public MultiChoiceQuestion getItem() {
        return mItem;
    }
}
