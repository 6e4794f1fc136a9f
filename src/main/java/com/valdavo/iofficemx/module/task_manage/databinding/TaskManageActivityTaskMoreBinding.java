/*
 * Declares the base of a data-bound layout with two KeyValueWidgets, a MultiLineInputWidget and a
 * ButtonWidget, plus four bindable variables: two click listeners, a MoreBean and a ButtonBean.
 * The setters are abstract and left to a subclass, while the two getters read the
 * protected-by-convention public fields directly. getListModel returns the listBinding field, so a
 * setListModel implementation has to write that field for the getter to see the value.
 */
package com.valdavo.iofficemx.module.task_manage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.task_manage.entity.MoreBean;

public abstract class TaskManageActivityTaskMoreBinding extends ViewDataBinding {

    // variables

    @Bindable
    public android.view.View.OnClickListener primaryClickListener;
    @Bindable
    public android.view.View.OnClickListener secondaryClickListener;
    @Bindable
    public MoreBean listBinding;
    @Bindable
    public com.valdavo.iofficemx.common.widget.form.bean.ButtonBean actionButtonBean;

    // views
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget multiLineInputView;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget keyValueView;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget multiLineInput;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.ButtonWidget buttonWidget;

    /**
     * localFieldCount is passed straight to the base class. The widget parameters are stored as
     * given: the parameter MultiLineInputView, a KeyValueWidget, goes into multiLineInputView.
     */
    public TaskManageActivityTaskMoreBinding(Object bindingComponent, View root, int localFieldCount
        , com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget MultiLineInputView
        , com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget keyValueView
        , com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget multiLineInput
        , com.valdavo.iofficemx.common.widget.form.component.ButtonWidget buttonWidget
    ) {
        super(bindingComponent, root, localFieldCount);
        this.multiLineInputView = MultiLineInputView;
        this.keyValueView = keyValueView;
        this.multiLineInput = multiLineInput;
        this.buttonWidget = buttonWidget;
    }
    /**
     * Each setter takes null, as the annotations allow; what a value does to the widgets depends
     * on the implementing subclass.
     */
    public abstract void setPrimaryClickListener(@Nullable android.view.View.OnClickListener PrimaryClickListener);
    public abstract void setListModel(@Nullable MoreBean ListModel);
    public abstract void setSecondaryClickListener(@Nullable android.view.View.OnClickListener SecondaryClickListener);
    public abstract void setActionButtonBean(@Nullable com.valdavo.iofficemx.common.widget.form.bean.ButtonBean ActionButtonBean);

    /**
     * Reads listBinding, not a field named after the model, so it returns null until something
     * assigns listBinding.
     */
    @Nullable
    public MoreBean getListModel() {
        return listBinding;
    }

    @Nullable
    public com.valdavo.iofficemx.common.widget.form.bean.ButtonBean getActionButtonBean() {
        return actionButtonBean;
    }
}
