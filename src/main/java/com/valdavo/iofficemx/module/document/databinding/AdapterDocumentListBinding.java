/*
 * Gives an adapter typed access to the seven views of a document list row and to the DocumentItem
 * shown in it, so a row can be filled without looking views up by id. The constructor takes the
 * views in a fixed order and stores each in its final field. The item is set through setItem,
 * which a subclass implements.
 */
package com.valdavo.iofficemx.module.document.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.valdavo.iofficemx.module.document.network.model.DocumentItem;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base of AdapterDocumentListBindingImpl: the views with ids and the bound variable.
 */
public abstract class AdapterDocumentListBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final android.widget.TextView creatorText;

  @NonNull
  public final android.widget.TextView createDateText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView codeText;

  @NonNull
  public final android.widget.TextView secretText;

  @NonNull
  public final android.widget.TextView urgencyText;

  @Bindable
  @Nullable
  public DocumentItem mItem;

  public AdapterDocumentListBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView avatar, android.widget.TextView creatorText, android.widget.TextView createDateText, android.widget.TextView titleText, android.widget.TextView codeText, android.widget.TextView secretText, android.widget.TextView urgencyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.creatorText = creatorText;
    this.createDateText = createDateText;
    this.titleText = titleText;
    this.codeText = codeText;
    this.secretText = secretText;
    this.urgencyText = urgencyText;
  }

  /**
   * Accepts null, so a row can be cleared as well as filled.
   */
  public abstract void setItem(@Nullable DocumentItem item);

}
