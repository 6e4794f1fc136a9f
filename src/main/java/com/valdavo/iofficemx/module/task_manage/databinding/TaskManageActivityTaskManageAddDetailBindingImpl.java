/*
 * Binds a task-detail form layout to a DetailModel, seven click listeners, a ButtonBean and a
 * LoadStatus. Each setter stores its value, sets that variable's bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the flags under the lock and pushes only the
 * changed values into the widgets. The DetailModel bit refills twelve form widgets from the
 * model's items. Six listeners reach their views through reusable ClickRelay wrappers, while the
 * submit listener is set directly. Bit 0x400, set by invalidateAll, is part of every mask tested,
 * so a full invalidation rebinds everything.
 */
package com.valdavo.iofficemx.module.task_manage.databinding;

import com.valdavo.iofficemx.module.task_manage.entity.DetailModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.task_manage.R;

import cn.rongcloud.sealmeeting.BR;

public class TaskManageActivityTaskManageAddDetailBindingImpl extends TaskManageActivityTaskManageAddDetailBinding {

    /**
     * No included layouts, so mapBindings gets null here and treats every view as part of this
     * layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array built by mapBindings: linearLayout lands in
     * slot 15 of the 16 slots, which the constructor passes to the base class as the LinearLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 15);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget mboundView13;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView4;
    // variables
    public ClickRelaySix mCancelClickRelay;
    /**
     * Relay wrappers are created on the first bind of a non-null listener and then reused, so a
     * view keeps the same listener object while the listener it forwards to changes;
     * mCancelClickRelay above follows the same rule.
     */
    public ClickRelayFive mDeleteClickRelay;
    public ClickRelayFour mRemoveClickRelay;
    public ClickRelayThree mSelectClickRelay;
    public ClickRelayTwo mAddClickRelay;
    public ClickRelayOne mPickClickRelay;

    /**
     * mapBindings walks the inflated root and collects 16 views (slots 0 to 15) into the array
     * that the three-argument constructor unpacks.
     */
    public TaskManageActivityTaskManageAddDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the slots to the base class in its parameter order, for example slot 9 as the
     * description input and slot 3 as the owner view, then fills the extra fields. The local field
     * count 0 means no observable fields are watched.
     */
    public TaskManageActivityTaskManageAddDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget) bindings[9]
            , (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[3]
            , (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[6]
            , (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[11]
            , (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[7]
            , (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[12]
            , (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[5]
            , (com.valdavo.iofficemx.common.widget.form.component.ProgressWidget) bindings[8]
            , (com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget) bindings[10]
            , (com.valdavo.iofficemx.common.widget.form.component.SingleLineInputWidget) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (com.valdavo.iofficemx.common.widget.LoadingView) bindings[1]
            , (com.valdavo.iofficemx.common.widget.form.component.ButtonWidget) bindings[14]
            );
        // Each bound view's tag is reset to null once its slot has been taken from the bindings
        // array.
        this.descriptionInput.setTag(null);
        this.ownerView.setTag(null);
        this.startTimeView.setTag(null);
        this.endTimeView.setTag(null);
        this.priorityView.setTag(null);
        this.typeView.setTag(null);
        this.deptView.setTag(null);
        this.progressWidget.setTag(null);
        this.remarkInput.setTag(null);
        this.titleInput.setTag(null);
        this.loadingView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[4];
        this.mboundView4.setTag(null);
        this.saveButton.setTag(null);
        // Records this binding on the root view so it can be looked up again from the view.
        setRootTag(root);
        // The field initializer has already set every bit; invalidateAll narrows that to 0x400,
        // which every mask in executeBindings includes, so the first pass binds all widgets and
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: single-variable bits add nothing once 0x400 is set,
                // because every mask tested also contains 0x400.
                mDirtyFlags = 0x400L;
        }
        // The rebind is requested outside the lock; the work happens later in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a single variable's, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id to the matching setter and returns false for an id this layout
     * doesn't use. Null passes through the casts, but a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.detailBean == variableId) {
            setDetailBean((DetailModel) variable);
        }
        else if (BR.deleteClickListener == variableId) {
            setDeleteClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.removeClickListener == variableId) {
            setRemoveClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.cancelClickListener == variableId) {
            setCancelClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.selectClickListener == variableId) {
            setSelectClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.submitClickListener == variableId) {
            setSubmitClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.pickClickListener == variableId) {
            setPickClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.buttonBean == variableId) {
            setButtonBean((com.valdavo.iofficemx.common.widget.form.bean.ButtonBean) variable);
        }
        else if (BR.loadStatus == variableId) {
            setLoadStatus((com.valdavo.iofficemx.common.widget.LoadingView.LoadStatus) variable);
        }
        else if (BR.addClickListener == variableId) {
            setAddClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter below stores its value, marks its bit from the flag mapping, notifies observers
     * of the bindable property and requests a rebind. For example, setPickClickListener sets 0x40,
     * which executeBindings tests with mask 0x440 to rewire deptView.
     */
    @Override
    public void setDetailBean(@Nullable DetailModel DetailBean) {
        this.mDetailBean = DetailBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detailBean);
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
    public void setSubmitClickListener(@Nullable android.view.View.OnClickListener SubmitClickListener) {
        this.mSubmitClickListener = SubmitClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.submitClickListener);
        super.requestRebind();
    }
    @Override
    public void setRemoveClickListener(@Nullable android.view.View.OnClickListener RemoveClickListener) {
        this.mRemoveClickListener = RemoveClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.removeClickListener);
        super.requestRebind();
    }
    @Override
    public void setDeleteClickListener(@Nullable android.view.View.OnClickListener DeleteClickListener) {
        this.mDeleteClickListener = DeleteClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.deleteClickListener);
        super.requestRebind();
    }
    @Override
    public void setCancelClickListener(@Nullable android.view.View.OnClickListener CancelClickListener) {
        this.mCancelClickListener = CancelClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.cancelClickListener);
        super.requestRebind();
    }
    @Override
    public void setAddClickListener(@Nullable android.view.View.OnClickListener AddClickListener) {
        this.mAddClickListener = AddClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.addClickListener);
        super.requestRebind();
    }
    @Override
    public void setPickClickListener(@Nullable android.view.View.OnClickListener PickClickListener) {
        this.mPickClickListener = PickClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.pickClickListener);
        super.requestRebind();
    }
    @Override
    public void setSelectClickListener(@Nullable android.view.View.OnClickListener SelectClickListener) {
        this.mSelectClickListener = SelectClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.selectClickListener);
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

    /**
     * With no observable fields registered, nothing reaches this callback with work to do, and
     * only the setters trigger rebinds.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a setter running during this
        // pass sets a fresh bit and schedules another pass instead of losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        DetailModel detailBean = this.mDetailBean;
        android.view.View.OnClickListener deleteClickListener = this.mDeleteClickListener;
        android.view.View.OnClickListener removeClickListener = this.mRemoveClickListener;
        android.view.View.OnClickListener cancelClickListener = this.mCancelClickListener;
        android.view.View.OnClickListener selectClickListener = this.mSelectClickListener;
        android.view.View.OnClickListener submitClickListener = this.mSubmitClickListener;
        android.view.View.OnClickListener pickClickListener = this.mPickClickListener;
        com.valdavo.iofficemx.common.widget.form.bean.ButtonBean buttonBean = this.mButtonBean;
        com.valdavo.iofficemx.common.widget.LoadingView.LoadStatus loadStatus = this.mLoadStatus;
        android.view.View.OnClickListener addClickListener = this.mAddClickListener;

        // Every item stays null when detailBean is null, and the null items are still pushed
        // below, so clearing the model clears the widgets.
        app.archives.form.FormFieldItem detailBeanTimeItem = null;
        app.archives.form.ToggleItem detailBeanProgressItem = null;
        app.archives.form.FooterFieldItem detailBeanRemarkItem = null;
        app.archives.form.FormFieldItem detailBeanTypeItem = null;
        app.archives.form.FormFieldItem detailBeanEndTimeItem = null;
        app.archives.form.FooterFieldItem detailBeanDescriptionItem = null;
        app.archives.form.FormFieldItem detailBeanDeptItem = null;
        app.archives.form.AttachmentGroup detailBeanAttachmentBean = null;
        app.archives.form.FormFieldItem detailBeanStartTimeItem = null;
        app.archives.form.FormFieldItem detailBeanTitleItem = null;
        app.archives.form.FormFieldItem detailBeanOwnerItem = null;
        app.archives.form.FormFieldItem detailBeanPriorityItem = null;
        ClickRelayFive deleteClickRelay = null;
        ClickRelayFour removeClickRelay = null;
        ClickRelaySix cancelClickRelay = null;
        ClickRelayThree selectClickRelay = null;
        ClickRelayOne pickClickRelay = null;
        ClickRelayTwo addClickRelay = null;


        // Mask 0x401 passes when detailBean changed (0x1) or after invalidateAll (0x400).
        if ((dirtyFlags & 0x401L) != 0) {



                if (detailBean != null) {
                    detailBeanStartTimeItem = detailBean.getStartDate();
                    detailBeanProgressItem = detailBean.getProgress();
                    detailBeanRemarkItem = detailBean.getRemark();
                    // The local names don't follow the getters: the executeMembers item feeds
                    // typeView and the notifyMembers item, held as detailBeanTimeItem, feeds
                    // mboundView4.
                    detailBeanTypeItem = detailBean.getExecuteMembers();
                    detailBeanEndTimeItem = detailBean.getEndDate();
                    detailBeanDescriptionItem = detailBean.getContent();
                    detailBeanDeptItem = detailBean.getDepartment();
                    detailBeanAttachmentBean = detailBean.getAttachments();
                    detailBeanTitleItem = detailBean.getSubject();
                    detailBeanOwnerItem = detailBean.getManager();
                    detailBeanPriorityItem = detailBean.getImportant();
                    detailBeanTimeItem = detailBean.getNotifyMembers();
                }
        }
        // The relay is created once and rebound to the current listener. If the listener is null
        // the local relay stays null, so the view's listener is set to null below.
        if ((dirtyFlags & 0x402L) != 0) {

                if (deleteClickListener != null) {
                    deleteClickRelay = ((mDeleteClickRelay == null) ? (mDeleteClickRelay = new ClickRelayFive()) : mDeleteClickRelay).bindListener(deleteClickListener);
                }
        }
        if ((dirtyFlags & 0x404L) != 0) {

                if (removeClickListener != null) {
                    removeClickRelay = ((mRemoveClickRelay == null) ? (mRemoveClickRelay = new ClickRelayFour()) : mRemoveClickRelay).bindListener(removeClickListener);
                }
        }
        if ((dirtyFlags & 0x408L) != 0) {

                if (cancelClickListener != null) {
                    cancelClickRelay = ((mCancelClickRelay == null) ? (mCancelClickRelay = new ClickRelaySix()) : mCancelClickRelay).bindListener(cancelClickListener);
                }
        }
        if ((dirtyFlags & 0x410L) != 0) {

                if (selectClickListener != null) {
                    selectClickRelay = ((mSelectClickRelay == null) ? (mSelectClickRelay = new ClickRelayThree()) : mSelectClickRelay).bindListener(selectClickListener);
                }
        }
        if ((dirtyFlags & 0x440L) != 0) {

                if (pickClickListener != null) {
                    pickClickRelay = ((mPickClickRelay == null) ? (mPickClickRelay = new ClickRelayOne()) : mPickClickRelay).bindListener(pickClickListener);
                }
        }
        if ((dirtyFlags & 0x600L) != 0) {

                if (addClickListener != null) {
                    addClickRelay = ((mAddClickRelay == null) ? (mAddClickRelay = new ClickRelayTwo()) : mAddClickRelay).bindListener(addClickListener);
                }
        }
        // Pushes all twelve model items to their widgets in one block; each widget gets the item
        // read above or null.
        if ((dirtyFlags & 0x401L) != 0) {
            com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget.setMultiLineInputWidgetBean(this.descriptionInput, detailBeanDescriptionItem);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.ownerView, detailBeanOwnerItem);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.startTimeView, detailBeanStartTimeItem);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.endTimeView, detailBeanEndTimeItem);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.priorityView, detailBeanPriorityItem);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.typeView, detailBeanTypeItem);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.deptView, detailBeanDeptItem);
            com.valdavo.iofficemx.common.widget.form.component.ProgressWidget.setProgress(this.progressWidget, detailBeanProgressItem);
            com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget.setMultiLineInputWidgetBean(this.remarkInput, detailBeanRemarkItem);
            com.valdavo.iofficemx.common.widget.form.component.SingleLineInputWidget.setCounterViewValue(this.titleInput, detailBeanTitleItem);
            com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget.setAttachmentBean(this.mboundView13, detailBeanAttachmentBean);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView4, detailBeanTimeItem);
        }
        // The submit listener goes onto ownerView directly, with no relay in between.
        if ((dirtyFlags & 0x420L) != 0) {

            this.ownerView.setOnClickListener(submitClickListener);
        }
        // Trace: setRemoveClickListener(l) sets 0x4; 0x404 & 0x4 is non-zero, so the remove relay
        // is rebound to l and attached to mboundView4, while masks such as 0x402 and 0x440 fail
        // and their views are left alone.
        if ((dirtyFlags & 0x404L) != 0) {

            this.mboundView4.setOnClickListener(removeClickRelay);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            this.deptView.setOnClickListener(pickClickRelay);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            this.priorityView.setOnClickListener(selectClickRelay);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            this.startTimeView.setOnClickListener(deleteClickRelay);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            this.typeView.setOnClickListener(addClickRelay);
        }
        // Mask 0x500 passes when loadStatus changed (0x100) or after invalidateAll.
        if ((dirtyFlags & 0x500L) != 0) {

            com.valdavo.iofficemx.common.widget.LoadingView.setLoadingStatus(this.loadingView, loadStatus);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            this.endTimeView.setOnClickListener(cancelClickRelay);
        }
        // Mask 0x480 passes when buttonBean changed (0x80) or after invalidateAll.
        if ((dirtyFlags & 0x480L) != 0) {

            com.valdavo.iofficemx.common.widget.form.component.ButtonWidget.setBinder(this.saveButton, buttonBean);
        }
    }
    // callback factory classes
    public static class ClickRelaySix implements android.view.View.OnClickListener{
        /**
         * The listener that the relay forwards to. bindListener replaces it and returns the relay,
         * or null when given null, so the caller can clear the view's listener. onClick forwards
         * with no null check, so it must only be reached after a non-null listener is bound. This
         * relay serves the cancel listener on endTimeView.
         */
        public android.view.View.OnClickListener listener;

        public ClickRelaySix bindListener(android.view.View.OnClickListener listener){
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
    public static class ClickRelayFive implements android.view.View.OnClickListener{
        /**
         * Same forwarding as ClickRelaySix; this relay serves the delete listener on
         * startTimeView.
         */
        public android.view.View.OnClickListener listener;

        public ClickRelayFive bindListener(android.view.View.OnClickListener listener){
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
    public static class ClickRelayTwo implements android.view.View.OnClickListener{
        /**
         * Same forwarding as ClickRelaySix; this relay serves the add listener on typeView.
         */
        public android.view.View.OnClickListener listener;

        public ClickRelayTwo bindListener(android.view.View.OnClickListener listener){
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
    public static class ClickRelayThree implements android.view.View.OnClickListener{
        /**
         * Same forwarding as ClickRelaySix; this relay serves the select listener on priorityView.
         */
        public android.view.View.OnClickListener listener;

        public ClickRelayThree bindListener(android.view.View.OnClickListener listener){
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
    public static class ClickRelayOne implements android.view.View.OnClickListener{
        /**
         * Same forwarding as ClickRelaySix; this relay serves the pick listener on deptView.
         */
        public android.view.View.OnClickListener listener;

        public ClickRelayOne bindListener(android.view.View.OnClickListener listener){
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
    public static class ClickRelayFour implements android.view.View.OnClickListener{
        /**
         * Same forwarding as ClickRelaySix; this relay serves the remove listener on mboundView4.
         */
        public android.view.View.OnClickListener listener;

        public ClickRelayFour bindListener(android.view.View.OnClickListener listener){
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailBean
        flag 1 (0x2L): deleteClickListener
        flag 2 (0x4L): removeClickListener
        flag 3 (0x8L): cancelClickListener
        flag 4 (0x10L): selectClickListener
        flag 5 (0x20L): submitClickListener
        flag 6 (0x40L): pickClickListener
        flag 7 (0x80L): buttonBean
        flag 8 (0x100L): loadStatus
        flag 9 (0x200L): addClickListener
        flag 10 (0x400L): invalidateAll
    flag mapping end*/
}
