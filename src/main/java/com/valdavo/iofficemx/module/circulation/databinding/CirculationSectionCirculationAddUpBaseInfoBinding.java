/*
 * Holds the views of the compose section that edits a MailDraft, covering the recipient, copy,
 * blind copy and other option layouts, the check box and both edit fields, as public fields. The
 * constructor assigns each view once, and setViewModel, implemented by subclasses, binds a draft
 * so the layout's expressions can read it.
 */
package com.valdavo.iofficemx.module.circulation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import circulation.model.MailDraft;

/**
 * Base of CirculationSectionCirculationAddUpBaseInfoBindingImpl: the views with ids and the bound variable.
 */
public abstract class CirculationSectionCirculationAddUpBaseInfoBinding extends ViewDataBinding {
  /**
   * All view fields are final and non-null, set only by the constructor.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnAddReceiver;

  @NonNull
  public final android.widget.LinearLayout layoutBcc;

  @NonNull
  public final android.widget.LinearLayout layoutCopy;

  @NonNull
  public final android.widget.LinearLayout layoutSecretSend;

  @NonNull
  public final android.widget.LinearLayout rlAddLayout;

  @NonNull
  public final android.widget.LinearLayout rvAutoConfirm;

  @NonNull
  public final android.view.View secretSendTopDivider;

  @NonNull
  public final android.widget.CheckBox confirmCheckBox;

  @NonNull
  public final android.widget.EditText subjectEdit;

  @NonNull
  public final android.widget.TextView tvReceiverLabel;

  @NonNull
  public final android.widget.TextView receiverText;

  @NonNull
  public final android.widget.TextView tvSecretSendText;

  @NonNull
  public final android.widget.EditText titleEdit;

  @NonNull
  public final android.widget.TextView tvSubjectLabel;

  @Bindable
  @Nullable
  public MailDraft viewModel;

  /**
   * Fourteen views are stored by argument position; several LinearLayouts, TextViews and EditTexts
   * share a type, so the caller's argument order alone decides which field gets which view.
   */
  public CirculationSectionCirculationAddUpBaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView btnAddReceiver, android.widget.LinearLayout layoutBcc, android.widget.LinearLayout layoutCopy, android.widget.LinearLayout layoutSecretSend, android.widget.LinearLayout rlAddLayout, android.widget.LinearLayout rvAutoConfirm, android.view.View secretSendTopDivider, android.widget.CheckBox confirmCheckBox, android.widget.EditText subjectEdit, android.widget.TextView tvReceiverLabel, android.widget.TextView receiverText, android.widget.TextView tvSecretSendText, android.widget.EditText titleEdit, android.widget.TextView tvSubjectLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddReceiver = btnAddReceiver;
    this.layoutBcc = layoutBcc;
    this.layoutCopy = layoutCopy;
    this.layoutSecretSend = layoutSecretSend;
    this.rlAddLayout = rlAddLayout;
    this.rvAutoConfirm = rvAutoConfirm;
    this.secretSendTopDivider = secretSendTopDivider;
    this.confirmCheckBox = confirmCheckBox;
    this.subjectEdit = subjectEdit;
    this.tvReceiverLabel = tvReceiverLabel;
    this.receiverText = receiverText;
    this.tvSecretSendText = tvSecretSendText;
    this.titleEdit = titleEdit;
    this.tvSubjectLabel = tvSubjectLabel;
  }

  /**
   * Subclasses implement this to bind a draft, which may be null, to the section's views.
   */
  public abstract void setViewModel(@Nullable MailDraft viewModel);

}
