/*
 * Base binding for an attachment section footer. It keeps the footer view passed in by a subclass
 * and the SectionModel from which the subclass sets that view's visibility.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import section.SectionModel;

public abstract class SectionAttachmentFooterBinding extends ViewDataBinding {
  @NonNull
  public final View footerView;

  @Bindable
  public SectionModel mSectionModel;

  public SectionAttachmentFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerView = footerView;
  }
}
