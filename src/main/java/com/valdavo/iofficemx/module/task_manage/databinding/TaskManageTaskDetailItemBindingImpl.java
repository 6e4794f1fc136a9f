/*
 * Holds one task-detail screen's widgets and pushes a task model, six click listeners, a button
 * bean and a load status into them. Each setter stores its value, sets one bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes those bits and updates only the widgets whose
 * inputs changed. Bit 0x400 is set by invalidateAll and is part of every mask in executeBindings,
 * so a full invalidation refreshes every widget. Six listeners reach their views through reusable
 * delegate objects, while leftClickListener is attached directly. mDirtyFlags is the shared state:
 * the setters, hasPendingBindings and executeBindings all read or write it while holding the lock
 * on this object.
 */
package com.valdavo.iofficemx.module.task_manage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdavo.iofficemx.module.task_manage.R;
import app.archives.form.AttachmentGroup;
import app.archives.form.FooterFieldItem;
import app.archives.form.FormFieldItem;
import app.archives.form.ToggleItem;
import cn.rongcloud.sealmeeting.BR;
import com.valdavo.iofficemx.module.task_manage.entity.DetailModel;

/**
 * Concrete binding for the task detail item layout; the superclass owns the widget fields and the
 * model fields (mTaskDetail, the listener fields, mButtonBean, mLoadStatus) that this class writes
 * and reads.
 */
public class TaskManageTaskDetailItemBindingImpl extends TaskManageTaskDetailItemBinding  {

    /**
     * Null because this layout includes no sub-layouts that need their own bindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, so mapBindings can still place them
     * in the bindings array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The container view goes into slot 15 of the 16-slot array built in the first
        // constructor; the second constructor reads it back from bindings[15] for the superclass.
        sViewsWithIds.put(R.id.linearLayout, 15);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    /**
     * Attachment widget at slot 13, which is kept here because only this class refers to it; it
     * receives the model's attachment group in executeBindings.
     */
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget mboundView13;
    // reusable click delegates
    public com.valdavo.iofficemx.module.task_manage.databinding.TaskManageTaskDetailItemBindingImpl.DeleteClickDelegate mOldTaskDetailDeleteClickListenerAndroidViewViewOnClickListener;
    /**
     * Each delegate field is created lazily the first time its listener is non-null and then
     * reused on every later rebind, so the view keeps one wrapper object while the wrapped
     * listener is swapped inside it.
     */
    public com.valdavo.iofficemx.module.task_manage.databinding.TaskManageTaskDetailItemBindingImpl.BottomClickDelegate mOldTaskDetailBottomClickListenerAndroidViewViewOnClickListener;
    public com.valdavo.iofficemx.module.task_manage.databinding.TaskManageTaskDetailItemBindingImpl.CancelClickDelegate mOldTaskDetailRCancelClickListenerAndroidViewViewOnClickListener;
    public com.valdavo.iofficemx.module.task_manage.databinding.TaskManageTaskDetailItemBindingImpl.TopClickDelegate mOldTaskDetailTopClickListenerAndroidViewViewOnClickListener;
    public com.valdavo.iofficemx.module.task_manage.databinding.TaskManageTaskDetailItemBindingImpl.SubmitClickDelegate mOldTaskDetailSubmitClickListenerAndroidViewViewOnClickListener;
    public com.valdavo.iofficemx.module.task_manage.databinding.TaskManageTaskDetailItemBindingImpl.RightClickDelegate mOldTaskDetailRightClickListenerAndroidViewViewOnClickListener;

    /**
     * Entry used when inflating: mapBindings walks the root view and fills a 16-element array,
     * putting tagged views and the ids from sViewsWithIds at fixed indexes.
     */
    public TaskManageTaskDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and casts each slot to its widget type; a layout whose views do
     * not match these indexes and types fails here with ClassCastException.
     */
    public TaskManageTaskDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the count of observable local fields; this matches
        // onFieldChange, which never reacts to field changes.
        super(bindingComponent, root, 0
            , (com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget) bindings[9]
            , (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[3]
            , (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[6]
            , (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[11]
            , (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[7]
            , (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[12]
            , (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[4]
            , (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[5]
            , (com.valdavo.iofficemx.common.widget.form.component.ProgressWidget) bindings[8]
            , (com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget) bindings[10]
            , (com.valdavo.iofficemx.common.widget.form.component.SingleLineInputWidget) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (com.valdavo.iofficemx.common.widget.LoadingView) bindings[1]
            , (com.valdavo.iofficemx.common.widget.form.component.ButtonWidget) bindings[14]
        );
        // Tags that mapBindings used to locate bound views are cleared, so they are not mistaken
        // for binding tags later.
        this.descriptionInput.setTag(null);
        this.ownerView.setTag(null);
        this.startDateView.setTag(null);
        this.titleInput.setTag(null);
        this.endDateView.setTag(null);
        this.priorityView.setTag(null);
        this.statusView.setTag(null);
        this.progressLabelView.setTag(null);
        this.reminderView.setTag(null);
        this.progressWidget.setTag(null);
        this.notesInput.setTag(null);
        this.loadingView.setTag(null);
        // The root ScrollView and the attachment widget are assigned here rather than in the
        // superclass, so their tags are cleared in the same pass.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget) bindings[13];
        this.mboundView13.setTag(null);
        this.saveButton.setTag(null);
        // The root is tagged with this binding so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // Sets the 0x400 bit so the first executeBindings runs every block, even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than OR-ed; this drops nothing, because every mask
                // in executeBindings includes 0x400.
                mDirtyFlags = 0x400L;
        }
        // Asks for a rebind after the lock is released; until that happens, hasPendingBindings
        // reports true.
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set; this binding has no child bindings to check as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its BR id to the matching typed setter; a value of the wrong type throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.taskDetail == variableId) {
            setTaskDetail((DetailModel) variable);
        }
        else if (BR.bottomClickListener == variableId) {
            setBottomClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.rightClickListener == variableId) {
            setRightClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.submitClickListener == variableId) {
            setSubmitClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.cancelClickListener == variableId) {
            setCancelClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.leftClickListener == variableId) {
            setLeftClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.topClickListener == variableId) {
            setTopClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.buttonBean == variableId) {
            setButtonBean((com.valdavo.iofficemx.common.widget.form.bean.ButtonBean) variable);
        }
        else if (BR.loadStatus == variableId) {
            setLoadStatus((com.valdavo.iofficemx.common.widget.LoadingView.LoadStatus) variable);
        }
        else if (BR.deleteClickListener == variableId) {
            setDeleteClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // An unknown id leaves all state unchanged and makes the method report false, so a
            // caller can tell the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same pattern: store the value, set its own bit under the lock,
     * notify observers of that property, then request a rebind.
     */
    @Override
    public void setTaskDetail(@Nullable DetailModel TaskDetail) {
        // The field is written before the bit is set, so a later executeBindings that sees bit 0x1
        // also reads the new model.
        this.mTaskDetail = TaskDetail;
        synchronized(this) {
            // Bit 0x1 only selects the model block (mask 0x401) in executeBindings; the click
            // listeners are not refreshed by it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.taskDetail);
        // Calling this repeatedly before the rebind runs is cheap, because executeBindings clears
        // every pending bit at once.
        super.requestRebind();
    }
    @Override
    public void setBottomClickListener(@Nullable android.view.View.OnClickListener bottomClickListener) {
        this.mBottomClickListener = bottomClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bottomClickListener);
        super.requestRebind();
    }
    @Override
    public void setRightClickListener(@Nullable android.view.View.OnClickListener rightClickListener) {
        this.mRightClickListener = rightClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rightClickListener);
        super.requestRebind();
    }
    @Override
    public void setSubmitClickListener(@Nullable android.view.View.OnClickListener submitClickListener) {
        this.mSubmitClickListener = submitClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.submitClickListener);
        super.requestRebind();
    }
    @Override
    public void setCancelClickListener(@Nullable android.view.View.OnClickListener cancelClickListener) {
        this.mCancelClickListener = cancelClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.cancelClickListener);
        super.requestRebind();
    }
    @Override
    public void setLeftClickListener(@Nullable android.view.View.OnClickListener leftClickListener) {
        this.mLeftClickListener = leftClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.leftClickListener);
        super.requestRebind();
    }
    @Override
    public void setTopClickListener(@Nullable android.view.View.OnClickListener topClickListener) {
        this.mTopClickListener = topClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.topClickListener);
        super.requestRebind();
    }
    @Override
    public void setButtonBean(@Nullable com.valdavo.iofficemx.common.widget.form.bean.ButtonBean ButtonBean) {
        this.mButtonBean = ButtonBean;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.buttonBean);
        super.requestRebind();
    }
    @Override
    public void setLoadStatus(@Nullable com.valdavo.iofficemx.common.widget.LoadingView.LoadStatus LoadStatus) {
        this.mLoadStatus = LoadStatus;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.loadStatus);
        super.requestRebind();
    }
    @Override
    public void setDeleteClickListener(@Nullable android.view.View.OnClickListener deleteClickListener) {
        this.mDeleteClickListener = deleteClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.deleteClickListener);
        super.requestRebind();
    }

    /**
     * Always false, because no observable fields are registered, so no field change ever triggers
     * a rebind on its own.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies pending changes in two phases: it first computes local values for each dirty input,
     * then writes them into the views, with each block guarded by its own bit OR-ed with 0x400.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock so that a setter running at the same time
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every block in this pass sees the same values.
        DetailModel taskDetail = mTaskDetail;
        android.view.View.OnClickListener deleteClickListener = mDeleteClickListener;
        android.view.View.OnClickListener bottomClickListener = mBottomClickListener;
        android.view.View.OnClickListener rightClickListener = mRightClickListener;
        android.view.View.OnClickListener cancelClickListener = mCancelClickListener;
        android.view.View.OnClickListener leftClickListener = mLeftClickListener;
        android.view.View.OnClickListener submitClickListener = mSubmitClickListener;
        com.valdavo.iofficemx.common.widget.form.bean.ButtonBean buttonBean = mButtonBean;
        com.valdavo.iofficemx.common.widget.LoadingView.LoadStatus loadStatus = mLoadStatus;
        android.view.View.OnClickListener topClickListener = mTopClickListener;
        // Each local stays null unless its block runs; a null model therefore sends null to every
        // model-fed widget.
        FooterFieldItem taskDetailNotesFooter = null;
        AttachmentGroup taskDetailAttachment = null;
        com.valdavo.iofficemx.module.task_manage.databinding.TaskManageTaskDetailItemBindingImpl.DeleteClickDelegate taskDetailDeleteClickListenerAndroidViewViewOnClickListener = null;
        FormFieldItem taskDetailOwner = null;
        com.valdavo.iofficemx.module.task_manage.databinding.TaskManageTaskDetailItemBindingImpl.BottomClickDelegate taskDetailBottomClickListenerAndroidViewViewOnClickListener = null;
        FormFieldItem taskDetailPriority = null;
        FormFieldItem taskDetailReminder = null;
        com.valdavo.iofficemx.module.task_manage.databinding.TaskManageTaskDetailItemBindingImpl.RightClickDelegate taskDetailRightClickListenerAndroidViewViewOnClickListener = null;
        FormFieldItem taskDetailStatus = null;
        FormFieldItem taskDetailTitle = null;
        com.valdavo.iofficemx.module.task_manage.databinding.TaskManageTaskDetailItemBindingImpl.CancelClickDelegate taskDetailRCancelClickListenerAndroidViewViewOnClickListener = null;
        FooterFieldItem taskDetailDescription = null;
        FormFieldItem taskDetailProgressLabel = null;
        com.valdavo.iofficemx.module.task_manage.databinding.TaskManageTaskDetailItemBindingImpl.SubmitClickDelegate taskDetailSubmitClickListenerAndroidViewViewOnClickListener = null;
        FormFieldItem taskDetailEndDate = null;
        com.valdavo.iofficemx.module.task_manage.databinding.TaskManageTaskDetailItemBindingImpl.TopClickDelegate taskDetailTopClickListenerAndroidViewViewOnClickListener = null;
        FormFieldItem taskDetailStartDate = null;
        ToggleItem taskDetailProgress = null;

        // Example: after setTaskDetail alone the flags are 0x1, so 0x1 & 0x401 is nonzero and this
        // block runs, while every listener block (such as 0x402) is skipped.
        if ((dirtyFlags & 0x401L) != 0) {



                if (taskDetail != null) {
                    // The getters feed the views named by the locals as written: startDateView
                    // gets getEndDate, reminderView gets getStartDate, endDateView gets
                    // getExecuteMembers, statusView gets getNotifyMembers, and progressLabelView
                    // gets getDepartment.
                    taskDetailStartDate = taskDetail.getEndDate();
                    taskDetailProgress = taskDetail.getProgress();
                    taskDetailNotesFooter = taskDetail.getRemark();
                    taskDetailProgressLabel = taskDetail.getDepartment();
                    taskDetailStatus = taskDetail.getNotifyMembers();
                    taskDetailDescription = taskDetail.getContent();
                    taskDetailReminder = taskDetail.getStartDate();
                    taskDetailAttachment = taskDetail.getAttachments();
                    taskDetailEndDate = taskDetail.getExecuteMembers();
                    taskDetailTitle = taskDetail.getSubject();
                    taskDetailPriority = taskDetail.getImportant();
                    taskDetailOwner = taskDetail.getManager();
                }
        }
        if ((dirtyFlags & 0x402L) != 0) {



                // When the listener is non-null, the stored delegate is created once if absent,
                // and setListener points it at the new listener and returns the same delegate.
                if (bottomClickListener != null) {
                    taskDetailBottomClickListenerAndroidViewViewOnClickListener = (((mOldTaskDetailBottomClickListenerAndroidViewViewOnClickListener == null) ? (mOldTaskDetailBottomClickListenerAndroidViewViewOnClickListener = new com.valdavo.iofficemx.module.task_manage.databinding.TaskManageTaskDetailItemBindingImpl.BottomClickDelegate()) : mOldTaskDetailBottomClickListenerAndroidViewViewOnClickListener).setListener(bottomClickListener));
                }
                else {
                    // A null listener yields a null local, so the view's click listener is
                    // cleared, while the stored delegate object is kept for later reuse.
                    taskDetailBottomClickListenerAndroidViewViewOnClickListener = null;
                }
        }
        if ((dirtyFlags & 0x404L) != 0) {



                if (rightClickListener != null) {
                    taskDetailRightClickListenerAndroidViewViewOnClickListener = (((mOldTaskDetailRightClickListenerAndroidViewViewOnClickListener == null) ? (mOldTaskDetailRightClickListenerAndroidViewViewOnClickListener = new com.valdavo.iofficemx.module.task_manage.databinding.TaskManageTaskDetailItemBindingImpl.RightClickDelegate()) : mOldTaskDetailRightClickListenerAndroidViewViewOnClickListener).setListener(rightClickListener));
                }
                else {
                    taskDetailRightClickListenerAndroidViewViewOnClickListener = null;
                }
        }
        if ((dirtyFlags & 0x408L) != 0) {



                if (submitClickListener != null) {
                    taskDetailSubmitClickListenerAndroidViewViewOnClickListener = (((mOldTaskDetailSubmitClickListenerAndroidViewViewOnClickListener == null) ? (mOldTaskDetailSubmitClickListenerAndroidViewViewOnClickListener = new com.valdavo.iofficemx.module.task_manage.databinding.TaskManageTaskDetailItemBindingImpl.SubmitClickDelegate()) : mOldTaskDetailSubmitClickListenerAndroidViewViewOnClickListener).setListener(submitClickListener));
                }
                else {
                    taskDetailSubmitClickListenerAndroidViewViewOnClickListener = null;
                }
        }
        if ((dirtyFlags & 0x410L) != 0) {



                if (cancelClickListener != null) {
                    taskDetailRCancelClickListenerAndroidViewViewOnClickListener = (((mOldTaskDetailRCancelClickListenerAndroidViewViewOnClickListener == null) ? (mOldTaskDetailRCancelClickListenerAndroidViewViewOnClickListener = new com.valdavo.iofficemx.module.task_manage.databinding.TaskManageTaskDetailItemBindingImpl.CancelClickDelegate()) : mOldTaskDetailRCancelClickListenerAndroidViewViewOnClickListener).setListener(cancelClickListener));
                }
                else {
                    taskDetailRCancelClickListenerAndroidViewViewOnClickListener = null;
                }
        }
        if ((dirtyFlags & 0x440L) != 0) {



                if (topClickListener != null) {
                    taskDetailTopClickListenerAndroidViewViewOnClickListener = (((mOldTaskDetailTopClickListenerAndroidViewViewOnClickListener == null) ? (mOldTaskDetailTopClickListenerAndroidViewViewOnClickListener = new com.valdavo.iofficemx.module.task_manage.databinding.TaskManageTaskDetailItemBindingImpl.TopClickDelegate()) : mOldTaskDetailTopClickListenerAndroidViewViewOnClickListener).setListener(topClickListener));
                }
                else {
                    taskDetailTopClickListenerAndroidViewViewOnClickListener = null;
                }
        }
        // The delete listener uses bit 0x200, so its mask is 0x600.
        if ((dirtyFlags & 0x600L) != 0) {



                if (deleteClickListener != null) {
                    taskDetailDeleteClickListenerAndroidViewViewOnClickListener = (((mOldTaskDetailDeleteClickListenerAndroidViewViewOnClickListener == null) ? (mOldTaskDetailDeleteClickListenerAndroidViewViewOnClickListener = new com.valdavo.iofficemx.module.task_manage.databinding.TaskManageTaskDetailItemBindingImpl.DeleteClickDelegate()) : mOldTaskDetailDeleteClickListenerAndroidViewViewOnClickListener).setListener(deleteClickListener));
                }
                else {
                    taskDetailDeleteClickListenerAndroidViewViewOnClickListener = null;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x401L) != 0) {

            // Both multi-line inputs take footer-type items: descriptionInput gets the content and
            // notesInput gets the remark.
            com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget.setMultiLineInputWidgetBean(this.descriptionInput, taskDetailDescription);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.ownerView, taskDetailOwner);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.startDateView, taskDetailStartDate);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.endDateView, taskDetailEndDate);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.priorityView, taskDetailPriority);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.statusView, taskDetailStatus);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.progressLabelView, taskDetailProgressLabel);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.reminderView, taskDetailReminder);
            // The progress widget receives a toggle item, not a form field item.
            com.valdavo.iofficemx.common.widget.form.component.ProgressWidget.setProgress(this.progressWidget, taskDetailProgress);
            com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget.setMultiLineInputWidgetBean(this.notesInput, taskDetailNotesFooter);
            com.valdavo.iofficemx.common.widget.form.component.SingleLineInputWidget.setCounterViewValue(this.titleInput, taskDetailTitle);
            // The attachment widget receives the model's attachment group.
            com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget.setAttachmentBean(this.mboundView13, taskDetailAttachment);
        }
        // Only the left listener skips the delegate wrapper; the view gets the caller's object, or
        // null, directly.
        if ((dirtyFlags & 0x420L) != 0) {

            this.ownerView.setOnClickListener(leftClickListener);
        }
        // Each listener write reuses the mask that computed its local above, so a view is written
        // only in a pass where its local was actually computed.
        if ((dirtyFlags & 0x404L) != 0) {

            this.startDateView.setOnClickListener(taskDetailRightClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            this.endDateView.setOnClickListener(taskDetailTopClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            this.priorityView.setOnClickListener(taskDetailRCancelClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            this.statusView.setOnClickListener(taskDetailBottomClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            this.progressLabelView.setOnClickListener(taskDetailSubmitClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            this.reminderView.setOnClickListener(taskDetailDeleteClickListenerAndroidViewViewOnClickListener);
        }
        // The load status and the button bean are passed straight through; 0x500 is bit 0x100 plus
        // 0x400, and 0x480 is bit 0x80 plus 0x400.
        if ((dirtyFlags & 0x500L) != 0) {

            com.valdavo.iofficemx.common.widget.LoadingView.setLoadingStatus(this.loadingView, loadStatus);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            com.valdavo.iofficemx.common.widget.form.component.ButtonWidget.setBinder(this.saveButton, buttonBean);
        }
    }
    // Listener Stub Implementations
    public static class BottomClickDelegate implements android.view.View.OnClickListener{
        /**
         * The target listener; the binding replaces it on each rebind while the view keeps the
         * same delegate instance.
         */
        public android.view.View.OnClickListener value;
        /**
         * Returns null for a null listener, so the binding clears the view's listener instead of
         * installing a delegate with nothing to call.
         */
        public BottomClickDelegate setListener(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to the current target, so a listener swapped on a rebind takes
            // effect without calling setOnClickListener again.
            this.value.onClick(view);
        }
    }
    /**
     * Wraps the right listener for startDateView, in the same way as the other delegates.
     */
    public static class RightClickDelegate implements android.view.View.OnClickListener{
        public android.view.View.OnClickListener value;
        public RightClickDelegate setListener(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
    /**
     * Wraps the cancel listener for priorityView.
     */
    public static class CancelClickDelegate implements android.view.View.OnClickListener{
        public android.view.View.OnClickListener value;
        public CancelClickDelegate setListener(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
    /**
     * Wraps the delete listener for reminderView.
     */
    public static class DeleteClickDelegate implements android.view.View.OnClickListener{
        public android.view.View.OnClickListener value;
        public DeleteClickDelegate setListener(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
    /**
     * Wraps the top listener for endDateView.
     */
    public static class TopClickDelegate implements android.view.View.OnClickListener{
        public android.view.View.OnClickListener value;
        public TopClickDelegate setListener(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
    /**
     * Wraps the submit listener for progressLabelView.
     */
    public static class SubmitClickDelegate implements android.view.View.OnClickListener{
        public android.view.View.OnClickListener value;
        public SubmitClickDelegate setListener(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskDetail
        flag 1 (0x2L): bottomClickListener
        flag 2 (0x4L): rightClickListener
        flag 3 (0x8L): submitClickListener
        flag 4 (0x10L): cancelClickListener
        flag 5 (0x20L): leftClickListener
        flag 6 (0x40L): topClickListener
        flag 7 (0x80L): buttonBean
        flag 8 (0x100L): loadStatus
        flag 9 (0x200L): deleteClickListener
        flag 10 (0x400L): invalidateAll
    flag mapping end*/
}
