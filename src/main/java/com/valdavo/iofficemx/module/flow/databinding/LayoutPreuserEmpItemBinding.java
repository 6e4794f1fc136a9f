/*
 * Declares the typed view references and the bindable PreUser item for a list row that shows a
 * name and an organization name; the binding logic itself lives in the Impl subclass.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.network.model.flow.PreUser;

public abstract class LayoutPreuserEmpItemBinding extends ViewDataBinding {
  /**
   * Set through setItem in the subclass, which also flags the row for rebinding; assigning this
   * field directly skips that flag.
   */
  @Bindable
  public PreUser mItem;

  @NonNull
  public final ImageView ivSelectedTag;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvOrganizeName;

  @NonNull
  public final TextView tvName;

  public LayoutPreuserEmpItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelectedTag, View separator, TextView tvOrganizeName, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectedTag = ivSelectedTag;
    this.separator = separator;
    this.tvOrganizeName = tvOrganizeName;
    this.tvName = tvName;
  }
}
