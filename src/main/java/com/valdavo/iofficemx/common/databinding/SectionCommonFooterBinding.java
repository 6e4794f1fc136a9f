/*
 * Base binding for a common section footer. It keeps the separator view from a subclass and the
 * CommonSectionModel whose background resource the subclass applies to the root layout.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import section.CommonSectionModel;

public abstract class SectionCommonFooterBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  @Bindable
  public CommonSectionModel mSectionModel;

  public SectionCommonFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
  }
}
