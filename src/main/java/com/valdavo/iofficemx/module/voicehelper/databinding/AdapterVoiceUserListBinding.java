/*
 * Holds the name and mobile TextViews of an employee row and the Employee they show; the generated
 * subclass implements setEmployee and performs the text updates.
 */
package com.valdavo.iofficemx.module.voicehelper.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.valdavo.iofficemx.network.model.privilege.Employee;

/**
 * Binding for an employee row of the voice helper user list; the employee goes in mEmployee.
 */
public abstract class AdapterVoiceUserListBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView mobileText;

  /**
   * Set only through the subclass's setEmployee; getEmployee returns null until the first set.
   */
  @Bindable
  protected Employee mEmployee;

  /**
   * The two views are located by the subclass; the local field count sizes the base class's
   * observer table.
   */
  protected AdapterVoiceUserListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, TextView mobileText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.mobileText = mobileText;
  }

  public abstract void setEmployee(@Nullable Employee employee);

  @Nullable
  public Employee getEmployee() {
    return mEmployee;
  }
}
