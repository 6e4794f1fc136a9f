/*
 * Holds the new marker and title views of a v3 article row and the bindable itemModel;
 * PortalSectionPortletArticleV3BindingImpl stores each item here and copies its title and new flag
 * into these views.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of portal_section_portlet_article_v3: an article row of a v3 link column: new marker and title.
 */
public abstract class PortalSectionPortletArticleV3Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView newTag;

  @NonNull
  public final android.widget.TextView titleText;

  @Bindable
  public com.valdavo.iofficemx.module.portal.network.model.ChannelMenuBean.Children.ChildrenData itemModel;

  /**
   * _localFieldCount counts the observable fields the subclass watches; the Impl passes 0.
   */
  public PortalSectionPortletArticleV3Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView newTag, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newTag = newTag;
    this.titleText = titleText;
  }
}
