package com.valdavo.iofficemx.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.doc.model.EvlaVoHandoutModel;

/**
 * Row binding for a EvlaVoHandoutModel. Its views are held only by the subclass.
 */
public abstract class AdapterEvlaVoHandoutItemBinding extends ViewDataBinding {
  @Bindable
  public EvlaVoHandoutModel mItem;

  public AdapterEvlaVoHandoutItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
