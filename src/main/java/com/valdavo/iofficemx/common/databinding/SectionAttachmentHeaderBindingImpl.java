/*
 * Fills an attachment section header from a SectionModel. The icon comes from getIconRes() and is
 * shown only when isIconVisible() is true, and the title is formatted from the title and count.
 * setSectionModel sets bit 0x1 and invalidateAll sets bit 0x2 in dirtyFlags, each requesting a
 * rebind; executeBindings clears the flags under a lock and writes all three values. The image
 * goes through the binding component's ImageBindings, so a component must be supplied at
 * construction.
 */
package com.valdavo.iofficemx.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBindings;
import cn.rongcloud.sealmeeting.BR;

import com.valdavo.iofficemx.common.R;

import section.SectionModel;

public class SectionAttachmentHeaderBindingImpl extends SectionAttachmentHeaderBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The separator has no bound value and is found by id, in slot 3 of four.
    sViewsWithIds.put(R.id.separator, 3);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  public long dirtyFlags = -1;

  public SectionAttachmentHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: root at 0, title at 1, icon at 2, separator at 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public SectionAttachmentHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // Throws at construction when no binding component is given, instead of failing on the first
    // pass, which calls getImageViewInterface() on it.
    this.ensureBindingComponentIsNotNull(ImageBindings.class);
    this.iconView.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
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
    synchronized(this) {
      // Snapshots and resets the flags under the lock, so a concurrent setter schedules a new
      // pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int sectionModelIconRes = 0;
    int sectionModelHViewVISIBLEViewGONE = 0;
    java.lang.String stringValueTitle = null;
    SectionModel sectionModel = mSectionModel;

    if ((dirtyFlags & 0x3L) != 0) {
      boolean sectionModelIconVisible = false;
      int sectionModelCount = 0;
      // A null model gives icon resource 0, a hidden icon, a null title and count 0. The title is
      // then formatted with R.string.circulation_section_header, passing the title and the count
      // as an Integer in that order. The format runs even with a null model, using null and 0.
      if (sectionModel != null) {
        // read sectionModel.isIconVisible()
        sectionModelIconVisible = sectionModel.isIconVisible();
        // read sectionModel.getTitle()
        stringValueTitle = sectionModel.getTitle();
        // read sectionModel.getCount()
        sectionModelCount = sectionModel.getCount();
        // read sectionModel.getIconRes()
        sectionModelIconRes = sectionModel.getIconRes();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (sectionModelIconVisible) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
      // read sectionModel.isIconVisible() ? View.VISIBLE : View.GONE
      sectionModelHViewVISIBLEViewGONE = ((sectionModelIconVisible)?(android.view.View.VISIBLE):(android.view.View.GONE));
      // read titleText.getResources().getString(R.string.circulation_section_header, sectionModel.getTitle(), sectionModel.getCount())
      stringValueTitle = titleText.getResources().getString(R.string.circulation_section_header, stringValueTitle, Integer.valueOf(sectionModelCount));
    }
    // The formatted title, not the raw one, is written, and the image adapter receives the
    // resource id even when the icon is hidden.
    if ((dirtyFlags & 0x3L) != 0) {
      mBindingComponent.getImageViewInterface().bindImageResource(this.iconView, sectionModelIconRes);
      this.iconView.setVisibility(sectionModelHViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringValueTitle);
    }
  }
}
