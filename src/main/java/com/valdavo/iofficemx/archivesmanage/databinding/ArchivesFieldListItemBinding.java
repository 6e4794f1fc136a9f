/*
 * Declares the binding for the field list item layout. It holds the FieldsFormatBean that
 * ArchivesFieldListItemBindingImpl stores, then reads when it writes the item's text.
 */
package com.valdavo.iofficemx.archivesmanage.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.archivesmanage.network.bean.FieldsFormatBean;

public abstract class ArchivesFieldListItemBinding extends ViewDataBinding {
  @Bindable
  public FieldsFormatBean mFieldsFormatBean;

  public ArchivesFieldListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
