/*
 * Implements the report-task-detail binding. The constructor fills the widget fields from a
 * 15-slot bindings array and calls invalidateAll. Each setter stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object's lock and updates only the widgets whose bit, or the full-rebind bit 0x100, is set.
 * Click listeners pass through reusable delegate objects, and setVariable routes BR IDs to the
 * same setters.
 */
package com.valdavo.iofficemx.module.task_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.common.widget.LoadingView;
import com.valdavo.iofficemx.common.widget.form.bean.ButtonBean;
import com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget;
import com.valdavo.iofficemx.common.widget.form.component.ButtonWidget;
import com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget;
import com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget;
import com.valdavo.iofficemx.common.widget.form.component.ProgressWidget;
import com.valdavo.iofficemx.common.widget.form.component.SingleLineInputWidget;
import com.valdavo.iofficemx.module.task_manage.R;

import cn.rongcloud.sealmeeting.BR;
import app.archives.form.AttachmentGroup;
import app.archives.form.FooterFieldItem;
import app.archives.form.FormFieldItem;
import app.archives.form.ToggleItem;
import com.valdavo.iofficemx.module.task_manage.entity.ReportTaskBean;

public class TaskManageActivityReportTaskDetailBindingImpl extends TaskManageActivityReportTaskDetailBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists views found by resource ID instead of by binding tag: R.id.linearLayout goes into slot
   * 14, which becomes contentLayout.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.linearLayout, 14);
  }

  // one bit per variable; 0x100 forces a full rebind
  public long mDirtyFlags = -1;

  /**
   * mapBindings walks the inflated tree into an array of 15 slots, 0 to 14; the second constructor
   * then casts each slot to its widget type.
   */
  public TaskManageActivityReportTaskDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  public TaskManageActivityReportTaskDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // This slot order fixes which widget each base-class field holds; for example, slot 12 is
    // submitButton and slot 13 is cancelButton. Slot 0 (the ScrollView root) and slot 11 (the
    // AttachmentWidget) are kept only in this class.
    super(bindingComponent, root, 0
        , (com.valdavo.iofficemx.common.widget.form.component.ButtonWidget) bindings[12]
        , (com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget) bindings[10]
        , (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[4]
        , (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[3]
        , (com.valdavo.iofficemx.common.widget.form.component.ProgressWidget) bindings[9]
        , (com.valdavo.iofficemx.common.widget.form.component.SingleLineInputWidget) bindings[7]
        , (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[8]
        , (com.valdavo.iofficemx.common.widget.form.component.SingleLineInputWidget) bindings[2]
        , (com.valdavo.iofficemx.common.widget.form.component.SingleLineInputWidget) bindings[5]
        , (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[6]
        , (android.widget.LinearLayout) bindings[14]
        , (com.valdavo.iofficemx.common.widget.LoadingView) bindings[1]
        , (com.valdavo.iofficemx.common.widget.form.component.ButtonWidget) bindings[13]
        );
    // Clears the tag of each mapped view once it sits in its field. contentLayout is not cleared,
    // as it was found by ID rather than by tag.
    this.submitButton.setTag(null);
    this.contentInput.setTag(null);
    this.ownerView.setTag(null);
    this.deadlineView.setTag(null);
    this.progressWidget.setTag(null);
    this.titleInput.setTag(null);
    this.reportView.setTag(null);
    this.remindInput.setTag(null);
    this.noteInput.setTag(null);
    this.attachmentView.setTag(null);
    this.loadingView.setTag(null);
    this.scrollView = (android.widget.ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.attachmentWidget = (com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget) bindings[11];
    this.attachmentWidget.setTag(null);
    this.cancelButton.setTag(null);
    // Stores this binding on the root view; invalidateAll then sets the full-rebind bit and
    // requests the first pass.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Assigns rather than ORs: 0x100 alone passes every mask test in executeBindings, so bits
   * already set add nothing. Example: with 0x44 pending, invalidateAll leaves 0x100, and the next
   * pass still rebinds every widget.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  /**
   * mDirtyFlags starts at -1, so this is true even before invalidateAll runs. It stays true until
   * executeBindings clears the flags, and becomes true again after any setter.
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
   * Dispatches by BR ID to the matching typed setter. The cast throws ClassCastException for a
   * value of the wrong type, and an ID with no branch returns false without storing anything.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.reportItem == variableId) {
      setReportItem((ReportTaskBean) variable);
    }
    else if (BR.attachmentClickListener == variableId) {
      setAttachmentClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.counterClickListener == variableId) {
      setCounterClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.detailClickListener == variableId) {
      setDetailClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.submitButtonBean == variableId) {
      setSubmitButtonBean((ButtonBean) variable);
    }
    else if (BR.cancelButtonBean == variableId) {
      setCancelButtonBean((ButtonBean) variable);
    }
    else if (BR.loadStatus == variableId) {
      setLoadStatus((LoadingView.LoadStatus) variable);
    }
    else if (BR.footerClickListener == variableId) {
      setFooterClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bits are reportItem 0x1, attachmentClickListener 0x2, counterClickListener 0x4,
   * detailClickListener 0x8, submitButtonBean 0x10, cancelButtonBean 0x20, loadStatus 0x40,
   * footerClickListener 0x80. A bit set after a running pass took its snapshot stays in
   * mDirtyFlags for the next pass.
   */
  @Override
  public void setReportItem(@Nullable ReportTaskBean ReportItem) {
    this.mReportItem = ReportItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.reportItem);
    super.requestRebind();
  }
  @Override
  public void setAttachmentClickListener(@Nullable android.view.View.OnClickListener AttachmentClickListener) {
    this.mAttachmentClickListener = AttachmentClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.attachmentClickListener);
    super.requestRebind();
  }
  @Override
  public void setCounterClickListener(@Nullable android.view.View.OnClickListener CounterClickListener) {
    this.mCounterClickListener = CounterClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.counterClickListener);
    super.requestRebind();
  }
  @Override
  public void setDetailClickListener(@Nullable android.view.View.OnClickListener DetailClickListener) {
    this.mDetailClickListener = DetailClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.detailClickListener);
    super.requestRebind();
  }
  @Override
  public void setSubmitButtonBean(@Nullable ButtonBean SubmitButtonBean) {
    this.mSubmitButtonBean = SubmitButtonBean;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.submitButtonBean);
    super.requestRebind();
  }
  @Override
  public void setCancelButtonBean(@Nullable ButtonBean CancelButtonBean) {
    this.mCancelButtonBean = CancelButtonBean;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.cancelButtonBean);
    super.requestRebind();
  }
  @Override
  public void setLoadStatus(@Nullable LoadingView.LoadStatus LoadStatus) {
    this.mLoadStatus = LoadStatus;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.loadStatus);
    super.requestRebind();
  }
  @Override
  public void setFooterClickListener(@Nullable android.view.View.OnClickListener FooterClickListener) {
    this.mFooterClickListener = FooterClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.footerClickListener);
    super.requestRebind();
  }

  /**
   * The base constructor was given 0 local fields, so there are no observed objects whose changes
   * could arrive here, and the method reports no change.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // Forwards clicks to the wrapped listener; setListener returns null when no listener is given.
  public static class AttachmentClickDelegate implements android.view.View.OnClickListener {
    public android.view.View.OnClickListener listener;

    /**
     * Returns null for a null listener, so the view's listener would be cleared rather than point
     * at an empty delegate. executeBindings only calls it with a non-null listener.
     */
    public AttachmentClickDelegate setListener(android.view.View.OnClickListener listener) {
      this.listener = listener;
      return listener == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the click unchanged; it is installed on a view only after setListener received a
      // non-null listener.
      this.listener.onClick(arg0);
    }
  }

  /**
   * Same pattern as AttachmentClickDelegate. CounterClickDelegate, DetailClickDelegate and
   * FooterClickDelegate differ only in name.
   */
  public static class CounterClickDelegate implements android.view.View.OnClickListener {
    public android.view.View.OnClickListener listener;

    public CounterClickDelegate setListener(android.view.View.OnClickListener listener) {
      this.listener = listener;
      return listener == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.listener.onClick(arg0);
    }
  }

  public static class DetailClickDelegate implements android.view.View.OnClickListener {
    public android.view.View.OnClickListener listener;

    public DetailClickDelegate setListener(android.view.View.OnClickListener listener) {
      this.listener = listener;
      return listener == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.listener.onClick(arg0);
    }
  }

  public static class FooterClickDelegate implements android.view.View.OnClickListener {
    public android.view.View.OnClickListener listener;

    public FooterClickDelegate setListener(android.view.View.OnClickListener listener) {
      this.listener = listener;
      return listener == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.listener.onClick(arg0);
    }
  }

  /**
   * Each delegate is created on the first pass that wraps a listener and is then reused, so later
   * passes only swap the listener inside the same object.
   */
  public FooterClickDelegate footerClickDelegate;
  public AttachmentClickDelegate attachmentClickDelegate;
  public DetailClickDelegate detailClickDelegate;
  public CounterClickDelegate counterClickDelegate;
  @Override
  public void executeBindings() {
    // Taking the flags and zeroing them in one synchronized block means a setter that runs during
    // this pass sets a fresh bit and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each field is read once into a local, so every use within this pass sees the same value.
    ReportTaskBean reportItem = mReportItem;
    View.OnClickListener attachmentClickListener = mAttachmentClickListener;
    android.view.View.OnClickListener counterClickListener = mCounterClickListener;
    android.view.View.OnClickListener detailClickListener = mDetailClickListener;
    ButtonBean submitButtonBean = mSubmitButtonBean;
    ButtonBean cancelButtonBean = mCancelButtonBean;
    LoadingView.LoadStatus loadStatus = mLoadStatus;
    android.view.View.OnClickListener footerClickListener = mFooterClickListener;

    FormFieldItem reportItemOwnerItem = null;
    ToggleItem reportItemProgressItem = null;
    FormFieldItem reportItemTitleItem = null;
    FormFieldItem reportItemReportItem = null;
    FooterFieldItem reportItemContentItem = null;
    FormFieldItem reportItemDeadlineItem = null;
    AttachmentGroup reportItemAttachment = null;
    FormFieldItem reportItemAttachmentItem = null;
    FormFieldItem reportItemNoteItem = null;
    FormFieldItem reportItemRemindItem = null;

    // With bit 0x1 or 0x100 set, pulls the ten sub-items out of reportItem. A null reportItem
    // leaves them all null, and the widgets below then receive null.
    if ((dirtyFlags & 0x101L) != 0) {

        if (reportItem != null) {
            // The pairing used here: ownerView gets getEndTime, deadlineView getStartTime,
            // titleInput getRealWorkload, reportView getRealWorkUnit, noteInput getPreWorkload,
            // attachmentView getPreWorkUnit and remindInput getTitle. Content, progress and
            // attachments go to contentInput, progressWidget and attachmentWidget.
            reportItemOwnerItem = reportItem.getEndTime();
            reportItemProgressItem = reportItem.getProgress();
            reportItemTitleItem = reportItem.getRealWorkload();
            reportItemReportItem = reportItem.getRealWorkUnit();
            reportItemContentItem = reportItem.getContent();
            reportItemDeadlineItem = reportItem.getStartTime();
            reportItemAttachment = reportItem.getAttachments();
            reportItemNoteItem = reportItem.getPreWorkload();
            reportItemAttachmentItem = reportItem.getPreWorkUnit();
            reportItemRemindItem = reportItem.getTitle();
        }
    }
    // A non-null listener is wrapped in the reused delegate; a null one skips the wrap and reaches
    // the view as null. Example: setAttachmentClickListener(l) sets 0x2; 0x2 & 0x102 is nonzero,
    // so attachmentView receives attachmentClickDelegate forwarding to l.
    if ((dirtyFlags & 0x102L) != 0 && attachmentClickListener != null) {
        attachmentClickListener = ((attachmentClickDelegate == null) ? (attachmentClickDelegate = new AttachmentClickDelegate()) : attachmentClickDelegate).setListener(attachmentClickListener);
    }
    if ((dirtyFlags & 0x104L) != 0 && counterClickListener != null) {
        counterClickListener = ((counterClickDelegate == null) ? (counterClickDelegate = new CounterClickDelegate()) : counterClickDelegate).setListener(counterClickListener);
    }
    if ((dirtyFlags & 0x108L) != 0 && detailClickListener != null) {
        detailClickListener = ((detailClickDelegate == null) ? (detailClickDelegate = new DetailClickDelegate()) : detailClickDelegate).setListener(detailClickListener);
    }
    if ((dirtyFlags & 0x180L) != 0 && footerClickListener != null) {
        footerClickListener = ((footerClickDelegate == null) ? (footerClickDelegate = new FooterClickDelegate()) : footerClickDelegate).setListener(footerClickListener);
    }
    // Each widget update is guarded by its own variable's bit plus 0x100. Example: after only
    // setLoadStatus, dirtyFlags is 0x40 and only the 0x140 test passes, so only loadingView is
    // touched.
    if ((dirtyFlags & 0x110L) != 0) {
        ButtonWidget.setBinder(this.submitButton, submitButtonBean);
    }
    if ((dirtyFlags & 0x101L) != 0) {
        MultiLineInputWidget.setMultiLineInputWidgetBean(this.contentInput, reportItemContentItem);
        KeyValueWidget.setCounterViewValue(this.ownerView, reportItemOwnerItem);
        KeyValueWidget.setCounterViewValue(this.deadlineView, reportItemDeadlineItem);
        ProgressWidget.setProgress(this.progressWidget, reportItemProgressItem);
        SingleLineInputWidget.setCounterViewValue(this.titleInput, reportItemTitleItem);
        KeyValueWidget.setCounterViewValue(this.reportView, reportItemReportItem);
        SingleLineInputWidget.setCounterViewValue(this.remindInput, reportItemRemindItem);
        SingleLineInputWidget.setCounterViewValue(this.noteInput, reportItemNoteItem);
        KeyValueWidget.setCounterViewValue(this.attachmentView, reportItemAttachmentItem);
        AttachmentWidget.setAttachmentBean(this.attachmentWidget, reportItemAttachment);
    }
    // ownerView takes counterClickListener, deadlineView takes footerClickListener (bit 0x80),
    // reportView takes detailClickListener and attachmentView takes attachmentClickListener.
    if ((dirtyFlags & 0x104L) != 0) {
        this.ownerView.setOnClickListener(counterClickListener);
    }
    if ((dirtyFlags & 0x180L) != 0) {
        this.deadlineView.setOnClickListener(footerClickListener);
    }
    if ((dirtyFlags & 0x108L) != 0) {
        this.reportView.setOnClickListener(detailClickListener);
    }
    if ((dirtyFlags & 0x102L) != 0) {
        this.attachmentView.setOnClickListener(attachmentClickListener);
    }
    if ((dirtyFlags & 0x140L) != 0) {
        LoadingView.setLoadingStatus(this.loadingView, loadStatus);
    }
    if ((dirtyFlags & 0x120L) != 0) {
        ButtonWidget.setBinder(this.cancelButton, cancelButtonBean);
    }
  }
  /**
   * These widgets are held only in this class: slot 0, the ScrollView root, and slot 11, the
   * AttachmentWidget that receives reportItem's attachments.
   */
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget attachmentWidget;

}
