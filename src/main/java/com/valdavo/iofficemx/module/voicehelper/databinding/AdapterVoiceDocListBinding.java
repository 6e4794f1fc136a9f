/*
 * Holds the seven views of a document row (a rounded avatar and six TextViews for code, creator,
 * date, secrecy level, title and urgency) together with the DocumentModel they display. Only the
 * views and the model field live here; any text updates belong to a subclass or to the adapter
 * that uses the binding.
 */
package com.valdavo.iofficemx.module.voicehelper.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valdavo.iofficemx.module.voicehelper.bean.DocumentModel;

/**
 * Binding for a document row of the voice helper lists; the document goes in mDocument.
 */
public abstract class AdapterVoiceDocListBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView creatorText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView secretText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView urgencyText;

  /**
   * Protected, nullable and without an accessor in this class, so it is read or changed only by
   * subclasses or code in the same package.
   */
  @Bindable
  @Nullable
  protected DocumentModel mDocument;

  /**
   * Views are stored in argument order, and the base class receives the local field count it uses
   * to size its observer table.
   */
  protected AdapterVoiceDocListBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView avatar, TextView codeText, TextView creatorText, TextView dateText, TextView secretText, TextView titleText, TextView urgencyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.codeText = codeText;
    this.creatorText = creatorText;
    this.dateText = dateText;
    this.secretText = secretText;
    this.titleText = titleText;
    this.urgencyText = urgencyText;
  }
}
