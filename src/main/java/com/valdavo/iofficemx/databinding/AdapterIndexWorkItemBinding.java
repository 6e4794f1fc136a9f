/*
 * Declares the views of a work item cell (an icon, two layout containers, a title and a BadgeView)
 * plus the bindable WorkItem that the generated subclass renders. The constructor forwards the
 * component, root and observed field count to ViewDataBinding and stores each view reference it is
 * given.
 */
package com.valdavo.iofficemx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.WorkItem;

import com.valdavo.widgets.BadgeView;

public abstract class AdapterIndexWorkItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final RelativeLayout imageBgLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BadgeView badge;

  /**
   * Set by the subclass's setItem and read in its executeBindings.
   */
  @Bindable
  public WorkItem mItem;

  public AdapterIndexWorkItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, RelativeLayout imageLayout,
      RelativeLayout imageBgLayout, TextView titleText, BadgeView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.imageLayout = imageLayout;
    this.imageBgLayout = imageBgLayout;
    this.titleText = titleText;
    this.badge = badge;
  }
}
