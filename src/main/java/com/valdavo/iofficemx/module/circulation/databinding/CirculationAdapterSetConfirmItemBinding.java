/*
 * Holds the views of a selectable circulation row as public fields, together with the bound
 * ListItem. The constructor stores each view once, and subclasses implement setItem to bind a
 * row's data.
 */
package com.valdavo.iofficemx.module.circulation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.valdavo.iofficemx.network.model.circulation.ListItem;

/**
 * Base of CirculationAdapterSetConfirmItemBindingImpl: the views with ids and the bound variable.
 */
public abstract class CirculationAdapterSetConfirmItemBinding extends ViewDataBinding {
  /**
   * Every view field is final, non-null and assigned only in the constructor.
   */
  @NonNull
  public final android.widget.CheckBox checkbox;

  @NonNull
  public final android.widget.FrameLayout contentContainer;

  @NonNull
  public final android.widget.ImageView ivAttachment;

  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView avatarView;

  @NonNull
  public final android.widget.TextView attCountView;

  @NonNull
  public final android.widget.TextView contentView;

  @NonNull
  public final android.widget.TextView dateView;

  @NonNull
  public final android.widget.TextView replyCountView;

  @NonNull
  public final android.widget.TextView subjectView;

  @Bindable
  @Nullable
  public ListItem mItem;

  /**
   * The flCheckBox argument is stored as contentContainer and checkBox as checkbox; since five
   * arguments are TextViews, argument order alone decides which field each text view lands in.
   */
  public CirculationAdapterSetConfirmItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkBox, android.widget.FrameLayout flCheckBox, android.widget.ImageView ivAttachment, com.makeramen.roundedimageview.RoundedImageView avatarView, android.widget.TextView attCountView, android.widget.TextView contentView, android.widget.TextView dateView, android.widget.TextView replyCountView, android.widget.TextView subjectView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkBox;
    this.contentContainer = flCheckBox;
    this.ivAttachment = ivAttachment;
    this.avatarView = avatarView;
    this.attCountView = attCountView;
    this.contentView = contentView;
    this.dateView = dateView;
    this.replyCountView = replyCountView;
    this.subjectView = subjectView;
  }

  /**
   * Subclasses implement this to bind a ListItem, which may be null, to the row.
   */
  public abstract void setItem(@Nullable ListItem item);

}
