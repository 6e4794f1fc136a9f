/*
 * Base for filter-item bindings that holds the bound TaskFilter in a bindable field and passes
 * construction details to ViewDataBinding.
 */
package com.valdavo.iofficemx.survey.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.filter.TaskFilter;

public abstract class SurveyWidgetFilterItemBinding extends ViewDataBinding {

    @Bindable
    public TaskFilter item;

    public SurveyWidgetFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
