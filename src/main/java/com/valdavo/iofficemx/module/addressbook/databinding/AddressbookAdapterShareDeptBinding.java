/*
 * Declares the department row's one view and its bound item: the generated subclass passes
 * nameText in through the constructor and implements setItem, while getItem reads back the
 * protected field.
 */
package com.valdavo.iofficemx.module.addressbook.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.valdavo.iofficemx.module.addressbook.bean.CustomShareDeptAndUserItem;

/**
 * Binding for a department row of the shared address book.
 */
public abstract class AddressbookAdapterShareDeptBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  /**
   * Holds whatever the subclass's setItem last stored, null included; getItem returns it as is.
   */
  @Bindable
  protected CustomShareDeptAndUserItem mItem;

  protected AddressbookAdapterShareDeptBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  public abstract void setItem(@Nullable CustomShareDeptAndUserItem item);

  @Nullable
  public CustomShareDeptAndUserItem getItem() {
    return mItem;
  }
}
