/*
 * Base binding for a schedule-creation section bound to a Schedule variable. It has a header row
 * with icon and label, a RecyclerView, and three option rows, each pairing a RelativeLayout with a
 * CheckBox and a TextView. The constructor only stores the thirteen views it is given. The class
 * is abstract, so a subclass locates those views and fills them.
 */
package com.valdavo.iofficemx.module.schedule.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.iofficemx.module.schedule.network.schedule.Schedule;

public abstract class SectionCheduleCreatEmpGoOutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout headerRow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final RelativeLayout thirdRow;

  @NonNull
  public final CheckBox thirdCheckBox;

  @NonNull
  public final TextView thirdLabel;

  /**
   * Bindable Schedule for this section; the base class only holds it.
   */
  @Bindable
  public Schedule mSchedule;

  /**
   * Arguments are assigned by position, so swapping two arguments of the same type would bind the
   * wrong checkbox or label without any error.
   */
  public SectionCheduleCreatEmpGoOutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, RelativeLayout headerRow,
      RecyclerView recyclerView, TextView headerLabel, RelativeLayout firstRow,
      CheckBox firstCheckBox, TextView firstLabel, RelativeLayout secondRow,
      CheckBox secondCheckBox, TextView secondLabel, RelativeLayout thirdRow,
      CheckBox thirdCheckBox, TextView thirdLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.headerRow = headerRow;
    this.recyclerView = recyclerView;
    this.headerLabel = headerLabel;
    this.firstRow = firstRow;
    this.firstCheckBox = firstCheckBox;
    this.firstLabel = firstLabel;
    this.secondRow = secondRow;
    this.secondCheckBox = secondCheckBox;
    this.secondLabel = secondLabel;
    this.thirdRow = thirdRow;
    this.thirdCheckBox = thirdCheckBox;
    this.thirdLabel = thirdLabel;
  }
}
