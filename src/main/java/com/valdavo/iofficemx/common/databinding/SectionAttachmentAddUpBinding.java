/*
 * Base binding for an attachment row. It keeps the delete button, file type icon, separator, name
 * and detail views passed in by a subclass, plus the AttachmentItem bound to the row. The subclass
 * finds the views and fills nameText and detailText from mAttachment when it rebinds.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import attachment.AttachmentItem;

public abstract class SectionAttachmentAddUpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton deleteButton;

  @NonNull
  public final ImageView fileTypeIcon;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView detailText;

  @Bindable
  public AttachmentItem mAttachment;

  public SectionAttachmentAddUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton deleteButton, ImageView fileTypeIcon, View separator,
      TextView nameText, TextView detailText) {
    // The constructor only stores the views after the ViewDataBinding setup and sets no values.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.fileTypeIcon = fileTypeIcon;
    this.separator = separator;
    this.nameText = nameText;
    this.detailText = detailText;
  }
}
