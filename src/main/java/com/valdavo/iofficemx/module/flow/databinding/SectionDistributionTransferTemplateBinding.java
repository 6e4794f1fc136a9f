/*
 * Declares the view references and bindable WorkflowSubmission item for a section row with a
 * checkbox and an add-receiver image button; the binding behaviour is implemented in the Impl
 * subclass.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.flow.WorkflowSubmission;

public abstract class SectionDistributionTransferTemplateBinding extends ViewDataBinding {
  /**
   * Assign through setItem so the change is flagged for rebinding.
   */
  @Bindable
  public WorkflowSubmission mItem;

  @NonNull
  public final AppCompatImageView btnAddReceiver;

  @NonNull
  public final CheckBox checkbox;

  public SectionDistributionTransferTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnAddReceiver, CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddReceiver = btnAddReceiver;
    this.checkbox = checkbox;
  }
}
