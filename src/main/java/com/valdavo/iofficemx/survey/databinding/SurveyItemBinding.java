/*
 * Abstract data-binding base for a row that shows a SurveyItemBean. Subclasses assign mItem, and
 * getItem returns it, which is null until a bean is set.
 */
package com.valdavo.iofficemx.survey.databinding;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.survey.network.model.list.SurveyItemBean;

public abstract class SurveyItemBinding extends ViewDataBinding {
  @Bindable
  public SurveyItemBean mItem;

  public SurveyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

    @Nullable
    public SurveyItemBean getItem() {
        return mItem;
    }
}
