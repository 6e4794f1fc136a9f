/*
 * Declares two check boxes, a schedule layout and a bound FormFieldItem for a meeting SMS section.
 * SectionMeetingSmsItemBindingImpl finds these views by id and binds nothing from the item to
 * them.
 */
package com.valdavo.iofficemx.module.topic.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.archives.form.FormFieldItem;

public abstract class SectionMeetingSmsItemBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox privateCheckBox;

    @NonNull
    public final CheckBox sendSmsCheckBox;

    @NonNull
    public final RelativeLayout scheduleLayout;

    /**
     * Set through setSmsItem or BR.smsItem. It is only stored; no view reads it in the binding
     * pass.
     */
    @Bindable
    public FormFieldItem mSmsItem;

    public SectionMeetingSmsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox privateCheckBox, CheckBox sendSmsCheckBox, RelativeLayout scheduleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.privateCheckBox = privateCheckBox;
        this.sendSmsCheckBox = sendSmsCheckBox;
        this.scheduleLayout = scheduleLayout;
    }

    @Nullable
    public FormFieldItem getSmsItem() {
        return mSmsItem;
    }
}
