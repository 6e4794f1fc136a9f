/*
 * Abstract data binding for the adapter_version_list_item layout, declaring the bindable version
 * field that the implementation reads when it renders the item.
 */
package com.valdavo.iofficemx.module.setting.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.setting.bean.Version;

public abstract class AdapterVersionListItemBinding extends ViewDataBinding {
  public AdapterVersionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  public Version version;
}
