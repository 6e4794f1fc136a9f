/*
 * Abstract base for the section button binding: it keeps the Button handed to its constructor and
 * the bound ButtonViewModel in mSectionItem, returned by getSectionItem; a subclass does the
 * mapping and binding.
 */
package com.valdavo.iofficemx.survey.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import items.ButtonViewModel;

public abstract class SurveySectionButtonBinding extends ViewDataBinding {
    @NonNull
    public final Button sectionButton;
    @Bindable
    public ButtonViewModel mSectionItem;

    public SurveySectionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button sectionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionButton = sectionButton;
    }


    @Nullable
    public ButtonViewModel getSectionItem() {
        return mSectionItem;
    }
}
