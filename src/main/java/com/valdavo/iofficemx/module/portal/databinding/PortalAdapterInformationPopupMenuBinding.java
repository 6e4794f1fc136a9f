package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import popup.PopupMenu;

public abstract class PortalAdapterInformationPopupMenuBinding extends ViewDataBinding {
  @Bindable
  public PopupMenu mPopupMenu;

  @NonNull
  public final TextView tvPopupText;

  public PortalAdapterInformationPopupMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPopupText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPopupText = tvPopupText;
  }
}
