/*
 * Declares the name, phone and call views of an organisation row and four bindable inputs: the
 * PositionsOrganize shown, two visibility values and a click listener. Each input has an abstract
 * setter for the generated subclass and a getter that returns the stored field, which is null
 * until set.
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
import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize;
import java.lang.Integer;

/**
 * Binding for a department or position row of the organisation address book, with its call action.
 */
public abstract class AddressbookAdapterOrganizeContactBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final TextView callText;

  /**
   * Supplies the name and phone texts; a null value clears both.
   */
  @Bindable
  protected PositionsOrganize mPositions;

  /**
   * A View visibility constant for callLayout; the subclass treats null as View.GONE.
   */
  @Bindable
  protected Integer mLayoutVisibility;

  /**
   * The same rule applies to callText: null ends up as View.GONE.
   */
  @Bindable
  protected Integer mTitleVisibility;

  /**
   * Attached to callLayout on each binding pass; null leaves it without a listener.
   */
  @Bindable
  protected OnClickListener mClickListener;

  protected AddressbookAdapterOrganizeContactBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, TextView phoneText, LinearLayout callLayout, TextView callText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.callLayout = callLayout;
    this.callText = callText;
  }

  public abstract void setPositions(@Nullable PositionsOrganize positions);

  @Nullable
  public PositionsOrganize getPositions() {
    return mPositions;
  }

  public abstract void setLayoutVisibility(@Nullable Integer layoutVisibility);

  @Nullable
  public Integer getLayoutVisibility() {
    return mLayoutVisibility;
  }

  public abstract void setTitleVisibility(@Nullable Integer titleVisibility);

  @Nullable
  public Integer getTitleVisibility() {
    return mTitleVisibility;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }
}
