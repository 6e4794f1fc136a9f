/*
 * Shows or hides the footer view according to SectionModel.isFooterVisible(). setSectionModel
 * records bit 0x1 and invalidateAll records bit 0x2 in dirtyFlags, and each requests a rebind.
 * executeBindings clears the flags under a lock and applies the visibility. No id table is used,
 * because both views are bound ones.
 */
package com.valdavo.iofficemx.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.BR;

import section.SectionModel;

public class SectionAttachmentFooterBindingImpl extends SectionAttachmentFooterBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view needs locating by id, so the table is null.
    sViewsWithIds = null;
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1;

  public SectionAttachmentFooterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: root LinearLayout at 0, footer view at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public SectionAttachmentFooterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.footerView.setTag(null);
    setRootTag(root);
    // Requests the first pass, so the footer starts INVISIBLE until a model with a visible footer
    // is set.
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
    // Only BR.sectionModel is accepted; any other id returns false.
    if (BR.sectionModel == variableId) {
      setSectionModel((SectionModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSectionModel(@Nullable SectionModel SectionModel) {
    // Replaces any earlier model; a null model hides the footer on the next pass.
    this.mSectionModel = SectionModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.sectionModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and resets the flags under the lock, so a concurrent setter schedules a new pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SectionModel sectionModel = mSectionModel;
    // is sectionModel.isFooterVisible() ? View.VISIBLE : View.INVISIBLE
    int sectionModelBViewVISIBLEViewINVISIBLE = 0;

      // A null model, or isFooterVisible() returning false, yields INVISIBLE, which keeps the
      // footer's space; true yields VISIBLE.
      if ((dirtyFlags & 0x3L) != 0) {
          // is sectionModel.isFooterVisible()
          boolean sectionModelB = false;
          if (sectionModel != null) {
              // read sectionModel.isFooterVisible()
              sectionModelB = sectionModel.isFooterVisible();
          }
          if((dirtyFlags & 0x3L) != 0) {
              if(sectionModelB) {
            dirtyFlags |= 0x8L;
          }
        else {
            dirtyFlags |= 0x4L;
        }
          }
          sectionModelBViewVISIBLEViewINVISIBLE = ((sectionModelB) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
      }
      if ((dirtyFlags & 0x3L) != 0) {
            this.footerView.setVisibility(sectionModelBViewVISIBLEViewINVISIBLE);
      }
  }
}
