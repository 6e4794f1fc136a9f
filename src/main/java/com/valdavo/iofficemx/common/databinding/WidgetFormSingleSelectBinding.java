/*
 * Declares the bindable TextItem model for a single-select row; the implementing binding owns the
 * views and sets this field through its setter.
 */
package com.valdavo.iofficemx.common.databinding;

public abstract class WidgetFormSingleSelectBinding extends androidx.databinding.ViewDataBinding {
  @androidx.databinding.Bindable
  public app.archives.form.TextItem mSingleSelectModel;

  public WidgetFormSingleSelectBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
