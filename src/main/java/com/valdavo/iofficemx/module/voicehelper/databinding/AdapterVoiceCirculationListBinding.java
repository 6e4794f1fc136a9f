/*
 * Holds the eleven views of a circulation row (avatar grid and image, attachment, discussion and
 * check icons, a badge and five TextViews) together with the CirculationListItem they show. It
 * stores only the views and the model field; filling them is left to subclasses or to the adapter
 * that holds the binding.
 */
package com.valdavo.iofficemx.module.voicehelper.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import circulation.view.CirculationListItem;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for a circulation row of the voice helper lists; the row model goes in mCirculation.
 */
public abstract class AdapterVoiceCirculationListBinding extends ViewDataBinding {
  @NonNull
  public final GridView avatarGrid;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final ImageView ivDiscuss;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView confirmBadge;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNums;

  @NonNull
  public final TextView tvPeopleName;

  @NonNull
  public final TextView tvPeopleType;

  /**
   * Protected, and declared here without a setter or getter, so only subclasses or code in the
   * same package can read or change it; it may be null.
   */
  @Bindable
  @Nullable
  protected CirculationListItem mCirculation;

  /**
   * Each view is assigned once from the argument in the same position; the local field count goes
   * to the base class, which uses it to size its observer table.
   */
  protected AdapterVoiceCirculationListBinding(Object _bindingComponent, View _root, int _localFieldCount, GridView avatarGrid, ImageView ivAttachment, ImageView ivDiscuss, RoundedImageView avatarImage, ImageView checkIcon, TextView confirmBadge, TextView tvBrief, TextView tvDate, TextView tvNums, TextView tvPeopleName, TextView tvPeopleType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarGrid = avatarGrid;
    this.ivAttachment = ivAttachment;
    this.ivDiscuss = ivDiscuss;
    this.avatarImage = avatarImage;
    this.checkIcon = checkIcon;
    this.confirmBadge = confirmBadge;
    this.tvBrief = tvBrief;
    this.tvDate = tvDate;
    this.tvNums = tvNums;
    this.tvPeopleName = tvPeopleName;
    this.tvPeopleType = tvPeopleType;
  }
}
