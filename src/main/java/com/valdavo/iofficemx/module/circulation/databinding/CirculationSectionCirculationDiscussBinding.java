/*
 * Abstract base for a discussion entry layout. It keeps the avatar, divider, name, time and
 * content views together with the DiscussionBean they belong to. The constructor stores the views
 * passed in by a subclass as final fields, and mDiscussion is marked @Bindable and starts null.
 */
package com.valdavo.iofficemx.module.circulation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.circulation.bean.DiscussionBean;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CirculationSectionCirculationDiscussBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  @Bindable
  public DiscussionBean mDiscussion;

  public CirculationSectionCirculationDiscussBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView avatarImage, View divider, TextView nameText,
      TextView timeText, TextView contentText) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
    // view references are stored only after that setup.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.divider = divider;
    this.nameText = nameText;
    this.timeText = timeText;
    this.contentText = contentText;
  }
}
