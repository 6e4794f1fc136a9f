/*
 * Abstract data binding for the license_form_input layout. It holds seven views passed in by a
 * subclass constructor: an icon, a divider, label, hint, value and unit texts, and an editable
 * input. It also declares a bindable inputBean of type FormFieldItem.
 */
package com.valdavo.iofficemx.module.setting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.archives.form.FormFieldItem;

public abstract class LicenseFormInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final EditText inputEdit;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size the slots for observed fields.
   */
  public LicenseFormInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, View divider, TextView labelText, TextView hintText, TextView valueText,
      TextView unitText, EditText inputEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.divider = divider;
    this.labelText = labelText;
    this.hintText = hintText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.inputEdit = inputEdit;
  }

  @Bindable
  public FormFieldItem inputBean;
}
