/*
 * Fills a schedule row from an UpcomingScheduleModel: setSchedule stores the model, raises dirty
 * bit 0x1 and requests a rebind, and executeBindings copies the model's content, time and subject
 * into three text views. invalidateAll raises bit 0x2 instead, and the shared mask 0x3 means
 * either bit rewrites all three views. The flags are read and changed only under the object lock,
 * and executeBindings takes and zeroes them in one step, so a change made during a pass is kept
 * for the next.
 */
package com.valdavo.iofficemx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.iofficemx.module.login.network.model.UpcomingScheduleModel;

public class ItemUpcomingScheduleBindingImpl extends ItemUpcomingScheduleBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id lookups, all four views, root included, are found through their binding tags, and
    // mapBindings sizes the array at 4.
    sViewsWithIds = null;
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout;

  // views
  @NonNull
  public final TextView contentView;

  public ItemUpcomingScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemUpcomingScheduleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 becomes timeView and slot 1 subjectView in the base class; slot 0 is the root and
    // slot 3 the content view kept here.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentView = (TextView) bindings[3];
    this.contentView.setTag(null);
    this.timeView.setTag(null);
    this.subjectView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 13 is the only one accepted; any other returns false.
    if (13 == variableId) {
      setSchedule((UpcomingScheduleModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSchedule(@Nullable UpcomingScheduleModel Schedule) {
    this.mSchedule = Schedule;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UpcomingScheduleModel schedule = mSchedule;
    java.lang.String scheduleMContent = null;
    java.lang.String scheduleTime = null;
    java.lang.String scheduleMSubject = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three strings null, which blanks every text view rather
                // than keeping its old text.
                if (schedule != null) {
                    // read schedule.MContent
                    scheduleMContent = schedule.getMContent();
                    // read schedule.Time
                    scheduleTime = schedule.getTime();
                    // read schedule.MSubject
                    scheduleMSubject = schedule.getMSubject();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.contentView, scheduleMContent);
      TextViewBindingAdapter.setText(this.timeView, scheduleTime);
      TextViewBindingAdapter.setText(this.subjectView, scheduleMSubject);
    }
  }

}
