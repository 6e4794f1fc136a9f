/*
 * Declares the binding for the web section layout. It holds the NameHolder whose name
 * ArchivesSectionWebBindingImpl loads into its WebView.
 */
package com.valdavo.iofficemx.archivesmanage.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.archivesmanage.bean.NameHolder;

public abstract class ArchivesSectionWebBinding extends ViewDataBinding {
  @Bindable
  public NameHolder mSectionBean;

  public ArchivesSectionWebBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
