/*
 * Declares only the bindable FooterFieldItem model; the implementing binding holds the views and
 * keeps this field current through its setter.
 */
package com.valdavo.iofficemx.common.databinding;

public abstract class WidgetFormMultipleInputBinding extends androidx.databinding.ViewDataBinding {
  @androidx.databinding.Bindable
  public app.archives.form.FooterFieldItem mMultipleInputModel;

  public WidgetFormMultipleInputBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
