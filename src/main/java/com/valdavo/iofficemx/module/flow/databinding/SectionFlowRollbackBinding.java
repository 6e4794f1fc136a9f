/*
 * Declares the typed references for a rollback section holding a remark EditText and an
 * HFSignaturePad, plus a bindable FooterFieldItem; the constructor only stores the two views after
 * the base class setup.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.flow.activity.HFSignaturePad;

import app.archives.form.FooterFieldItem;

public abstract class SectionFlowRollbackBinding extends ViewDataBinding {
  @Bindable
  public FooterFieldItem mItem;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final HFSignaturePad signaturePad;

  public SectionFlowRollbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etRemark, HFSignaturePad signaturePad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemark = etRemark;
    this.signaturePad = signaturePad;
  }
}
