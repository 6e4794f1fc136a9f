/*
 * Declares the views of a cell with a check box image, an icon and its background layout, plus the
 * bindable WorkItem that the generated subclass renders. The constructor forwards the component,
 * root and observed field count to ViewDataBinding and stores the three views.
 */
package com.valdavo.iofficemx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.WorkItem;

public abstract class AdapterIndexAppSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout imageBg;

  @Bindable
  public WorkItem mItem;

  public AdapterIndexAppSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkBox, ImageView icon, RelativeLayout imageBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.icon = icon;
    this.imageBg = imageBg;
  }
}
