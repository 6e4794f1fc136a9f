/*
 * Declares typed references to a list row's creation date, employee name, new tag, separator and
 * title views, plus the bindable ChannelColumnInfo item rendered into them. The constructor hands
 * the binding component, root and local field count to ViewDataBinding, then stores the views.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.portal.network.model.ChannelColumnInfo;

public abstract class PortalSectionInformationItemAddupBinding extends ViewDataBinding {
  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView empName;

  @NonNull
  public final ImageView newTag;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  /**
   * Public and assigned directly by PortalSectionInformationItemAddupBindingImpl.setItem, which
   * also marks the binding dirty.
   */
  @Bindable
  public ChannelColumnInfo item;

  public PortalSectionInformationItemAddupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView createDate, TextView empName, ImageView newTag,
      View separator, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createDate = createDate;
    this.empName = empName;
    this.newTag = newTag;
    this.separator = separator;
    this.title = title;
  }
}
