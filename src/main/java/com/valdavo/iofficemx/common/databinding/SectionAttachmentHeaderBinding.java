/*
 * Base binding for an attachment section header. It holds the icon, separator and title views from
 * a subclass, plus the SectionModel whose icon, title and count the subclass shows.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import section.SectionModel;

public abstract class SectionAttachmentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleText;

  @Bindable
  public SectionModel mSectionModel;

  public SectionAttachmentHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, View separator, TextView titleText) {
    // Only stores the views; filling them is left to the subclass's executeBindings.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.separator = separator;
    this.titleText = titleText;
  }
}
