/*
 * Holds the new marker and title views of a picture article row and the bindable channelColumn;
 * PortalSectionPortletIllustrationBindingImpl fills it through setVariable and shows its title and
 * new flag.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of portal_section_portlet_illustration: a picture article row: new marker and title.
 */
public abstract class PortalSectionPortletIllustrationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Stays null until setVariable runs; while it is null, the row's views keep their layout
   * content.
   */
  @Bindable
  public com.valdavo.iofficemx.module.portal.network.model.ChannelColumnInfo channelColumn;

  public PortalSectionPortletIllustrationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageView, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
  }
}
