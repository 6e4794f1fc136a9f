/*
 * Base binding for a survey row in meeting details. It holds the separator view and the bindable
 * form field item whose title the subclass displays.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.archives.form.FormFieldItem;

public abstract class MeetingDetailSurveyListItemBinding extends ViewDataBinding {
    @NonNull
    public final View separatorView;
    /**
     * The subclass's setModel writes this field; null is allowed and shows no title.
     */
    @Bindable
    public FormFieldItem mModel;

    public MeetingDetailSurveyListItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View separatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separatorView = separatorView;
    }
}
