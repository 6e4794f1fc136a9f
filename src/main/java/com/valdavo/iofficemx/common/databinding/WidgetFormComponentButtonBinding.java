/*
 * Declares the confirm, delete and draft button views and the bound button value of a form button
 * row; the subclass implements setButton and decides which button shows.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundTextView;
import com.valdavo.iofficemx.common.widget.form.bean.ButtonBean;

public abstract class WidgetFormComponentButtonBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView confirmButton;

  @NonNull
  public final RoundTextView deleteButton;

  @NonNull
  public final RoundTextView draftButton;

  @Bindable
  public ButtonBean mButton;

  public WidgetFormComponentButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView confirmButton, RoundTextView deleteButton,
      RoundTextView draftButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.deleteButton = deleteButton;
    this.draftButton = draftButton;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind; getButton returns
   * whatever was last stored, possibly null.
   */
  public abstract void setButton(@Nullable ButtonBean button);

  @Nullable
  public ButtonBean getButton() {
    return mButton;
  }
}
