/*
 * Declares the search result row's three views and its bound item and click listener; the
 * generated subclass fills the views through the constructor and implements both setters, and the
 * getters return the stored values.
 */
package com.valdavo.iofficemx.module.addressbook.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.valdavo.iofficemx.module.addressbook.bean.CustomShareDeptAndUserItem;

/**
 * Binding for a search result row of the shared address book: name, department and the dial action.
 */
public abstract class AddressbookAdapterShareUserSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView deptText;

  /**
   * Receives the click listener during the subclass's bindings, so only this layout reacts to it.
   */
  @NonNull
  public final LinearLayout rightLayout;

  @Bindable
  protected CustomShareDeptAndUserItem mItem;

  /**
   * Stored by setClickListener; null until one is set.
   */
  @Bindable
  protected OnClickListener mClickListener;

  protected AddressbookAdapterShareUserSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, TextView deptText, LinearLayout rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.deptText = deptText;
    this.rightLayout = rightLayout;
  }

  public abstract void setItem(@Nullable CustomShareDeptAndUserItem item);

  @Nullable
  public CustomShareDeptAndUserItem getItem() {
    return mItem;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }
}
