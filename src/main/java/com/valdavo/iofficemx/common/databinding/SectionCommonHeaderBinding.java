/*
 * Base binding for a common section header. It holds two icon views, the header layout, divider,
 * title, card and badge views passed in by a subclass, plus the SectionModel they display. The
 * constructor only stores the views after the ViewDataBinding setup and sets no values.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.widgets.BadgeView;

import section.SectionModel;

public abstract class SectionCommonHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final BadgeView badgeView;

  @Bindable
  public SectionModel mSectionModel;

  public SectionCommonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ImageView secondaryIcon, LinearLayout headerLayout, View divider,
      TextView titleText, CardView cardView, BadgeView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.secondaryIcon = secondaryIcon;
    this.headerLayout = headerLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.cardView = cardView;
    this.badgeView = badgeView;
  }
}
