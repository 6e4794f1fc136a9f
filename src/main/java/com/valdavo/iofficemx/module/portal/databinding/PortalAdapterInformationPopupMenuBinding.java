package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.invoice.model.Subheading;

/**
 * Base binding of portal_adapter_information_popup_menu: one row of the portal list's filter
 * popup (InformationListPopupWindow), the item's title in infoText; variable "menuItem".
 */
public abstract class PortalAdapterInformationPopupMenuBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected Subheading popupMenu;

  @NonNull
  public final TextView infoText;

  protected PortalAdapterInformationPopupMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText = infoText;
  }

  public abstract void setMenuItem(@Nullable Subheading menuItem);

  @Nullable
  public Subheading getMenuItem() {
    return popupMenu;
  }
}
