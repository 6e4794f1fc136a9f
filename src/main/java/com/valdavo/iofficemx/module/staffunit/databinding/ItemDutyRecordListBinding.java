/*
 * Base for a duty-record row that holds only the bound SaveStaffUnitContent. It declares no view
 * fields, so a subclass finds its own views, and getContent returns the last content set, possibly
 * null.
 */
package com.valdavo.iofficemx.module.staffunit.databinding;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.staffunit.model.SaveStaffUnitContent;

public abstract class ItemDutyRecordListBinding extends ViewDataBinding {
  @Bindable
  public SaveStaffUnitContent mContent;

  public ItemDutyRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

    @Nullable
    public SaveStaffUnitContent getContent() {
        return mContent;
    }
}
