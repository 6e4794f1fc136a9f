/*
 * Data-binding base for one attachment row. It holds the row's six child views as final
 * references, plus a bindable attachment model that a concrete subclass binds into those views.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.common.model.AttachmentSectionModel;

/**
 * Base binding for adapter_attachment: a file row bound from an AttachmentSectionModel.
 */
public abstract class AdapterAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fileIconView;

  @NonNull
  public final ImageButton statusButton;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView empNameView;

  @NonNull
  public final TextView fileNameView;

  @NonNull
  public final TextView fileSizeView;

  @Bindable
  public AttachmentSectionModel attachment;

  /**
   * The view arguments are already-found children of _root. _bindingComponent and _localFieldCount
   * are passed to ViewDataBinding unchanged.
   */
  public AdapterAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fileIconView, ImageButton statusButton, View separator, TextView empNameView,
      TextView fileNameView, TextView fileSizeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileIconView = fileIconView;
    this.statusButton = statusButton;
    this.separator = separator;
    this.empNameView = empNameView;
    this.fileNameView = fileNameView;
    this.fileSizeView = fileSizeView;
  }
}
