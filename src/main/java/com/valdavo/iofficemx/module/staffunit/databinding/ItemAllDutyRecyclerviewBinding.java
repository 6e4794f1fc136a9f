/*
 * Holds the views of an all-duty group row and the AllDutyItemModel bound to it: a header layout
 * with a duty-record text, an interval layout and a nested RecyclerView. A subclass passes the
 * views to the constructor and sets the model, and getItem returns the last model set, possibly
 * null.
 */
package com.valdavo.iofficemx.module.staffunit.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.iofficemx.module.staffunit.model.AllDutyItemModel;

public abstract class ItemAllDutyRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView dutyRecordText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout intervalLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public AllDutyItemModel mItem;

  /**
   * The parameter order differs from the field order, so a subclass must pass the RecyclerView
   * first and the record text last.
   */
  public ItemAllDutyRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, RelativeLayout headerLayout,
      RelativeLayout intervalLayout, TextView dutyRecordText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dutyRecordText = dutyRecordText;
    this.headerLayout = headerLayout;
    this.intervalLayout = intervalLayout;
    this.recyclerView = recyclerView;
  }

    @Nullable
    public AllDutyItemModel getItem() {
        return mItem;
    }
}
