/*
 * Abstract base for the radio-question row binding, holding the bound RadioQuestion in mItem and
 * returning it from getItem; a subclass sets and binds it.
 */
package com.valdavo.iofficemx.survey.databinding;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.survey.model.RadioQuestion;

public abstract class SurveyItemDetailsRadioBinding extends ViewDataBinding {
    @Bindable
    public RadioQuestion mItem;

    public SurveyItemDetailsRadioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    @Nullable
    public RadioQuestion getItem() {
        return mItem;
    }
}
