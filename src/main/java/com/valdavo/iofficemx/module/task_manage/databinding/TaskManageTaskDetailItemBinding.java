package com.valdavo.iofficemx.module.task_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.common.widget.LoadingView;
import com.valdavo.iofficemx.common.widget.form.bean.ButtonBean;
import com.valdavo.iofficemx.common.widget.form.component.ButtonWidget;
import com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget;
import com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget;
import com.valdavo.iofficemx.common.widget.form.component.ProgressWidget;
import com.valdavo.iofficemx.common.widget.form.component.SingleLineInputWidget;
import com.valdavo.iofficemx.module.task_manage.R;

import com.valdavo.iofficemx.module.task_manage.entity.DetailModel;

/**
 * Abstract base for the task detail layout. It holds the bound views and the bindable variables,
 * and subclasses implement the setters. Assign variables through the setters, because writing a
 * public field directly marks nothing for rebinding.
 */
public abstract class TaskManageTaskDetailItemBinding extends ViewDataBinding {
    /**
     * The variable backing field of leftClickListener
     */
    @Bindable
    protected View.OnClickListener mLeftClickListener;
    /**
     * The variable backing field of rightClickListener
     */
    @Bindable
    protected View.OnClickListener mRightClickListener;
    /**
     * The variable backing field of topClickListener
     */
    @Bindable
    protected View.OnClickListener mTopClickListener;
    /**
     * The variable backing field of bottomClickListener
     */
    @Bindable
    protected View.OnClickListener mBottomClickListener;
    /**
     * The variable backing field of cancelClickListener
     */
    @Bindable
    protected View.OnClickListener mCancelClickListener;
    /**
     * The variable backing field of submitClickListener
     */
    @Bindable
    protected View.OnClickListener mSubmitClickListener;
    /**
     * The variable backing field of deleteClickListener
     */
    @Bindable
    protected View.OnClickListener mDeleteClickListener;
    /**
     * The variable backing field of buttonBean
     */
    @Bindable
    protected ButtonBean mButtonBean;
    /**
     * The field backing field of descriptionInput
     */
    @NonNull
    public final MultiLineInputWidget descriptionInput;
    /**
     * The field backing field of ownerView
     */
    @NonNull
    public final KeyValueWidget ownerView;
    /**
     * The field backing field of startDateView
     */
    @NonNull
    public final KeyValueWidget startDateView;
    /**
     * The field backing field of endDateView
     */
    @NonNull
    public final KeyValueWidget endDateView;
    /**
     * The field backing field of priorityView
     */
    @NonNull
    public final KeyValueWidget priorityView;
    /**
     * The field backing field of statusView
     */
    @NonNull
    public final KeyValueWidget statusView;
    /**
     * The field backing field of progressLabelView
     */
    @NonNull
    public final KeyValueWidget progressLabelView;
    /**
     * The field backing field of reminderView
     */
    @NonNull
    public final KeyValueWidget reminderView;
    /**
     * The field backing field of progressWidget
     */
    @NonNull
    public final ProgressWidget progressWidget;
    /**
     * The field backing field of notesInput
     */
    @NonNull
    public final MultiLineInputWidget notesInput;
    /**
     * The field backing field of titleInput
     */
    @NonNull
    public final SingleLineInputWidget titleInput;
    /**
     * The field backing field of actionContainer
     */
    @NonNull
    public final LinearLayout actionContainer;
    /**
     * The field backing field of loadingView
     */
    @NonNull
    public final LoadingView loadingView;
    /**
     * The field backing field of saveButton
     */
    @NonNull
    public final ButtonWidget saveButton;
    /**
     * The variable backing field of taskDetail
     */
    @Bindable
    protected DetailModel mTaskDetail;
    /**
     * The variable backing field of loadStatus
     */
    @Bindable
    protected LoadingView.LoadStatus mLoadStatus;
    /**
     * Argument order must match the order in which a subclass passes views from its bindings
     * array. A swap among the eight KeyValueWidget parameters compiles and runs but wires the
     * wrong views. A swap between different types fails at the cast.
     */
    public TaskManageTaskDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MultiLineInputWidget descriptionInput
        , KeyValueWidget ownerView
        , KeyValueWidget startDateView
        , KeyValueWidget endDateView
        , KeyValueWidget priorityView
        , KeyValueWidget statusView
        , KeyValueWidget progressLabelView
        , KeyValueWidget reminderView
        , ProgressWidget progressWidget
        , MultiLineInputWidget notesInput
        , SingleLineInputWidget titleInput
        , LinearLayout actionContainer
        , LoadingView loadingView
        , ButtonWidget saveButton
    ) {
        // _localFieldCount is the number of observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionInput = descriptionInput;
        this.ownerView = ownerView;
        this.startDateView = startDateView;
        this.endDateView = endDateView;
        this.priorityView = priorityView;
        this.statusView = statusView;
        this.progressLabelView = progressLabelView;
        this.reminderView = reminderView;
        this.progressWidget = progressWidget;
        this.notesInput = notesInput;
        this.titleInput = titleInput;
        this.actionContainer = actionContainer;
        this.loadingView = loadingView;
        // Each view is assigned once here. The fields are final and annotated non-null, so every
        // argument must be a real view.
        this.saveButton = saveButton;
    }

    @NonNull
    public static TaskManageTaskDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Uses the app-wide default binding component.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload that takes an explicit binding component, which may be null.
     */
    @Deprecated
    @NonNull
    public static TaskManageTaskDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds only while task_manage_task_detail_item is bound to this class. Any other
        // binding type for that layout fails here.
        return (TaskManageTaskDetailItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.task_manage_task_detail_item, container, attachToParent, bindingComponent);
    }

    public abstract void setLeftClickListener(@Nullable View.OnClickListener leftClickListener);

    public abstract void setRightClickListener(@Nullable View.OnClickListener rightClickListener);

    public abstract void setTopClickListener(@Nullable View.OnClickListener topClickListener);

    public abstract void setBottomClickListener(@Nullable View.OnClickListener bottomClickListener);

    public abstract void setCancelClickListener(@Nullable View.OnClickListener cancelClickListener);

    public abstract void setSubmitClickListener(@Nullable View.OnClickListener submitClickListener);

    public abstract void setDeleteClickListener(@Nullable View.OnClickListener deleteClickListener);

    public abstract void setButtonBean(@Nullable ButtonBean buttonBean);

    public abstract void setTaskDetail(@Nullable DetailModel taskDetail);

    /**
     * Sets the variable loadStatus to the given <code>loadStatus</code>
     * @param loadStatus the <code>loadStatus</code> object to use. Should be of type
     * <code>com.valdavo.iofficemx.common.widget.LoadingView.LoadStatus</code>
     */
    public abstract void setLoadStatus(@Nullable LoadingView.LoadStatus loadStatus);

    @Nullable
    public View.OnClickListener getBottomClickListener() {
        return mBottomClickListener;
    }

    @Nullable
    public ButtonBean getButtonBean() {
        return mButtonBean;
    }

    @Nullable
    public View.OnClickListener getCancelClickListener() {
        return mCancelClickListener;
    }

    @Nullable
    public View.OnClickListener getDeleteClickListener() {
        return mDeleteClickListener;
    }

    @Nullable
    public View.OnClickListener getLeftClickListener() {
        return mLeftClickListener;
    }

    @Nullable
    public LoadingView.LoadStatus getLoadStatus() {
        return mLoadStatus;
    }

    @Nullable
    public View.OnClickListener getRightClickListener() {
        return mRightClickListener;
    }

    @Nullable
    public View.OnClickListener getSubmitClickListener() {
        return mSubmitClickListener;
    }

    @Nullable
    public DetailModel getTaskDetail() {
        return mTaskDetail;
    }

    @Nullable
    public View.OnClickListener getTopClickListener() {
        return mTopClickListener;
    }
}
