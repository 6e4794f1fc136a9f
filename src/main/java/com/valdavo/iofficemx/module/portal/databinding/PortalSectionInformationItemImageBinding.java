/*
 * Declares typed references to a row's creation date, icon, employee name, new tag, separator and
 * title views, plus the bindable ChannelColumnInfo item behind them. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding and stores the views.
 * PortalSectionInformationItemImageBindingImpl fills them.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.portal.network.model.ChannelColumnInfo;

public abstract class PortalSectionInformationItemImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView createDate;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView empName;

  @NonNull
  public final ImageView newTag;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  /**
   * The subclass's setItem assigns this directly and sets the dirty bit.
   */
  @Bindable
  public ChannelColumnInfo item;

  public PortalSectionInformationItemImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView createDate, ImageView icon, TextView empName,
      ImageView newTag, View separator, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createDate = createDate;
    this.icon = icon;
    this.empName = empName;
    this.newTag = newTag;
    this.separator = separator;
    this.title = title;
  }
}
