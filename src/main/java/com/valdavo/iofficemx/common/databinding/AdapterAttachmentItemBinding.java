package com.valdavo.iofficemx.common.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import attachment.AttachmentItem;

/**
 * Base binding for an attachment row. Only the delete button is exposed here, and attachment holds
 * the bound AttachmentItem.
 */
public abstract class AdapterAttachmentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton deleteButton;

  @Bindable
  public AttachmentItem attachment;

  public AdapterAttachmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton deleteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
  }
}
