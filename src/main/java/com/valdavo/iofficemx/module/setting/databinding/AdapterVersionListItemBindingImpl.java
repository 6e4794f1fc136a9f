/*
 * Binding that shows a Version's versionCode in the item's TextView. The constructor maps the root
 * and the TextView, clears their tags and invalidates everything. setVersion stores the value and
 * sets dirty bit 0x1. executeBindings takes and clears the dirty bits; if 0x1 or 0x2 is set, it
 * writes getVersionCode(), or null when version is null, into mboundView1.
 */
package com.valdavo.iofficemx.module.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.BR;

public class AdapterVersionListItemBindingImpl extends AdapterVersionListItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  @NonNull
  public final android.widget.TextView mboundView1;

  /**
   * Starts with every bit set; invalidateAll in the constructor narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;

  public AdapterVersionListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills two slots: index 0 is the root RelativeLayout and index 1 the TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public AdapterVersionListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 belongs to no variable; it only forces a full rebind.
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
    // Only BR.version is accepted; any other id returns false and nothing changes.
    if (BR.version == variableId) {
      setVersion((com.valdavo.iofficemx.module.setting.bean.Version) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVersion(@Nullable com.valdavo.iofficemx.module.setting.bean.Version Version) {
    this.version = Version;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.version);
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
      // Flags are read and cleared under the lock, so a setVersion that runs during binding sets a
      // fresh bit for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String versionVersionCode = null;
    com.valdavo.iofficemx.module.setting.bean.Version version = this.version;

    // 0x3 covers both bits. Example: after the constructor the flags are 0x2, so the text is set
    // even though version is still null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (version != null) {
          // read version.versionCode
          versionVersionCode = version.getVersionCode();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, versionVersionCode);
    }
  }

    /* flag mapping
        flag 0 (0x1L): version
        flag 1 (0x2L): null
      flag mapping end*/
  }
