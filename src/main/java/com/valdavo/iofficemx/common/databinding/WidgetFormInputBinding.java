/*
 * Declares the seven views and the bindable FormFieldItem model shared with the implementing
 * binding, which supplies the views in its own slot order. The constructor passes root and local
 * field count to the base binding and stores each view as given.
 */
package com.valdavo.iofficemx.common.databinding;

public abstract class WidgetFormInputBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.ImageView iconView;

  @androidx.annotation.NonNull
  public final android.view.View separator;

  @androidx.annotation.NonNull
  public final android.widget.TextView titleText;

  @androidx.annotation.NonNull
  public final android.widget.TextView subtitleText;

  @androidx.annotation.NonNull
  public final android.widget.TextView errorText;

  @androidx.annotation.NonNull
  public final android.widget.TextView hintText;

  @androidx.annotation.NonNull
  public final android.widget.EditText inputEdit;

  /**
   * Written by the implementation's setInputModel, which also flags the rebind; it is read on each
   * binding pass and by the text watcher.
   */
  @androidx.databinding.Bindable
  public app.archives.form.FormFieldItem mInputModel;

  public WidgetFormInputBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.ImageView iconView, android.view.View separator,
      android.widget.TextView titleText, android.widget.TextView subtitleText,
      android.widget.TextView errorText, android.widget.TextView hintText,
      android.widget.EditText inputEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.separator = separator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
    this.hintText = hintText;
    this.inputEdit = inputEdit;
  }
}
