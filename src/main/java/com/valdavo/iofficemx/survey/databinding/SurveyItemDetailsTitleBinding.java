/*
 * Abstract base for the title row binding, holding the bound TitleItem in mItem and returning it
 * from getItem; a subclass supplies the views and the binding logic.
 */
package com.valdavo.iofficemx.survey.databinding;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.survey.model.TitleItem;

public abstract class SurveyItemDetailsTitleBinding extends ViewDataBinding {
    @Bindable
    public TitleItem mItem;

    public SurveyItemDetailsTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    @Nullable
    public TitleItem getItem() {
        return mItem;
    }
}
