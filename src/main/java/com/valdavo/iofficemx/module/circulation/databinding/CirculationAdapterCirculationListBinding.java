/*
 * Holds the views of a circulation list row as public fields so code using a row can reach each
 * one directly, together with the bound MailListItem. The constructor stores the root and its
 * views, and subclasses supply setItem to bind an item.
 */
package com.valdavo.iofficemx.module.circulation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import circulation.model.MailListItem;

/**
 * Base of CirculationAdapterCirculationListBindingImpl: the views with ids and the bound variable.
 */
public abstract class CirculationAdapterCirculationListBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null, set once in the constructor and not reassigned
   * after that.
   */
  @NonNull
  public final android.widget.GridView avatar;

  @NonNull
  public final android.widget.ImageView ivAttachment;

  @NonNull
  public final android.widget.ImageView ivDiscuss;

  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView empAvatar;

  @NonNull
  public final android.widget.ImageView unreadIcon;

  @NonNull
  public final android.widget.TextView attachmentCountText;

  @NonNull
  public final android.widget.TextView confirmedText;

  @NonNull
  public final android.widget.TextView contentText;

  @NonNull
  public final android.widget.TextView dateText;

  @NonNull
  public final android.widget.TextView replyCountText;

  @NonNull
  public final android.widget.TextView empNameText;

  @NonNull
  public final android.widget.TextView subjectText;

  @Bindable
  @Nullable
  public MailListItem mItem;

  /**
   * Views are stored by argument position, and most of them share a type such as TextView or
   * ImageView, so passing them in the wrong order would still compile but put views in the wrong
   * fields.
   */
  public CirculationAdapterCirculationListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.GridView avatar, android.widget.ImageView ivAttachment, android.widget.ImageView ivDiscuss, com.makeramen.roundedimageview.RoundedImageView empAvatar, android.widget.ImageView unreadIcon, android.widget.TextView attachmentCountText, android.widget.TextView confirmedText, android.widget.TextView contentText, android.widget.TextView dateText, android.widget.TextView replyCountText, android.widget.TextView empNameText, android.widget.TextView subjectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.ivAttachment = ivAttachment;
    this.ivDiscuss = ivDiscuss;
    this.empAvatar = empAvatar;
    this.unreadIcon = unreadIcon;
    this.attachmentCountText = attachmentCountText;
    this.confirmedText = confirmedText;
    this.contentText = contentText;
    this.dateText = dateText;
    this.replyCountText = replyCountText;
    this.empNameText = empNameText;
    this.subjectText = subjectText;
  }

  /**
   * Subclasses implement this to store the item and refresh the row's bound views; null is
   * allowed.
   */
  public abstract void setItem(@Nullable MailListItem item);

}
