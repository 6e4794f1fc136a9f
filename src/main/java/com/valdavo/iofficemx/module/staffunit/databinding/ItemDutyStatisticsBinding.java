/*
 * Base for a duty-statistics row with team-name, day-count and weekend-count text views and the
 * DutyAddUpModel bound to them. getDutyAddUp returns the last model set, possibly null.
 */
package com.valdavo.iofficemx.module.staffunit.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.staffunit.model.DutyAddUpModel;

public abstract class ItemDutyStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final TextView dayCountText;

  @NonNull
  public final TextView teamNameText;

  @NonNull
  public final TextView weekendCountText;

  @Bindable
  public DutyAddUpModel mDutyAddUp;

  /**
   * The parameters come in day, weekend, team order, and subclasses must pass the views in that
   * order.
   */
  public ItemDutyStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dayCountText, TextView weekendCountText, TextView teamNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayCountText = dayCountText;
    this.teamNameText = teamNameText;
    this.weekendCountText = weekendCountText;
  }

    @Nullable
    public DutyAddUpModel getDutyAddUp() {
        return mDutyAddUp;
    }
}
