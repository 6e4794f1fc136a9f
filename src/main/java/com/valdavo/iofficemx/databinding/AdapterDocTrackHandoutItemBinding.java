/*
 * Data-binding base whose bindable mItem carries one DocTrackHandoutModel; the constructor passes
 * the root view and the count of observed fields on to ViewDataBinding.
 */
package com.valdavo.iofficemx.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.doc.model.DocTrackHandoutModel;

public abstract class AdapterDocTrackHandoutItemBinding extends ViewDataBinding {
  @Bindable
  public DocTrackHandoutModel mItem;

  public AdapterDocTrackHandoutItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
