/*
 * Applies CommonSectionModel.getBackgroundRes() as the background of the root LinearLayout through
 * the binding component's BackgroundBindings. setSectionModel sets bit 0x1 and invalidateAll sets
 * bit 0x2 in dirtyFlags, each requesting a rebind. executeBindings clears the flags under a lock
 * and writes the background. The separator is found by id and gets no value.
 */
package com.valdavo.iofficemx.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BackgroundBindings;
import cn.rongcloud.sealmeeting.BR;

import com.valdavo.iofficemx.common.R;

import section.CommonSectionModel;

public class SectionCommonFooterBindingImpl extends SectionCommonFooterBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.separator, 1);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1;

  public SectionCommonFooterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: root at 0, separator at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public SectionCommonFooterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        );
    // Throws at construction when no binding component is supplied, since each pass calls
    // getViewInterface() on it.
    this.ensureBindingComponentIsNotNull(BackgroundBindings.class);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only BR.commonSectionModel, the id this layout uses for its model; any other id
    // returns false.
    if (BR.commonSectionModel == variableId) {
      setSectionModel((CommonSectionModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSectionModel(@Nullable CommonSectionModel SectionModel) {
    this.mSectionModel = SectionModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.commonSectionModel);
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
      // Snapshots and resets the flags under the lock, so a concurrent setter schedules a new
      // pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int sectionModelA = 0;
    CommonSectionModel sectionModel = mSectionModel;

    // A null model leaves the resource at 0, and 0 is still passed to bindBackground.
    if ((dirtyFlags & 0x3L) != 0 && sectionModel != null) {
            // read sectionModel.getBackgroundRes()
            sectionModelA = sectionModel.getBackgroundRes();
    }
    if ((dirtyFlags & 0x3L) != 0) {
        mBindingComponent.getViewInterface().bindBackground(this.rootLayout, sectionModelA);
    }
  }
}
