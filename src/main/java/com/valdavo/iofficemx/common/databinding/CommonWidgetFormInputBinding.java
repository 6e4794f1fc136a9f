/*
 * Base binding for a form input widget. It holds the icon, divider, label, hint, error text and
 * helper text views, the EditText, and the bindable FormFieldItem that a subclass reads when it
 * binds. The constructor passes the component, root and local field count upward and stores each
 * view, doing no lookups or binding of its own.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.archives.form.FormFieldItem;

public abstract class CommonWidgetFormInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final EditText input;

  /**
   * Null until a subclass setter assigns it; the views above are only filled from it when bindings
   * run.
   */
  @Bindable
  public FormFieldItem mFormItem;

  public CommonWidgetFormInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, View divider, TextView label, TextView hint, TextView errorText,
      TextView helperText, EditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.divider = divider;
    this.label = label;
    this.hint = hint;
    this.errorText = errorText;
    this.helperText = helperText;
    this.input = input;
  }
}
