/*
 * Declares the member row's three views and its two bound variables, the item and the click
 * listener; the generated subclass passes the views in through the constructor and implements both
 * setters, and the getters read back what those setters stored.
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
 * Binding for a member row of the shared address book: name, mobile and the dial action.
 */
public abstract class AddressbookAdapterShareUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView mobileText;

  /**
   * Receives the click listener during the subclass's bindings, so only this layout is clickable
   * through it, not the whole row.
   */
  @NonNull
  public final LinearLayout actionLayout;

  @Bindable
  protected CustomShareDeptAndUserItem mItem;

  /**
   * Last listener stored by setClickListener; null until one is set, and getClickListener returns
   * it unchanged.
   */
  @Bindable
  protected OnClickListener mClickListener;

  protected AddressbookAdapterShareUserBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, TextView mobileText, LinearLayout actionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.mobileText = mobileText;
    this.actionLayout = actionLayout;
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
