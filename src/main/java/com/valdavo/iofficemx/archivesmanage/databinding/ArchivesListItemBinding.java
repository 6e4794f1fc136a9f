/*
 * Declares the binding for the archive list item layout. It holds the ListItemBean that
 * ArchivesListItemBindingImpl reads to fill its name, mark, number and year views.
 */
package com.valdavo.iofficemx.archivesmanage.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.archivesmanage.bean.ListItemBean;

public abstract class ArchivesListItemBinding extends ViewDataBinding {
  @Bindable
  public ListItemBean mListItemBean;

  public ArchivesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
