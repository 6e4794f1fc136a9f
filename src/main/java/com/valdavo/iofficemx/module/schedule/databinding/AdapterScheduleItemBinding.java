/*
 * Base binding for a schedule list row with a name TextView and a bindable ScheduleItem. The
 * subclass maps the views and writes the item's fields into them.
 */
package com.valdavo.iofficemx.module.schedule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.ScheduleItem;

public abstract class AdapterScheduleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @Bindable
  public ScheduleItem mItem;

  public AdapterScheduleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }
}
