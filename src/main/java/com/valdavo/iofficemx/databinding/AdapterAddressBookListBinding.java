/*
 * Declares the views of an address book row (a grid, a rounded avatar and two text lines) plus the
 * bindable RecentContactItem that the generated subclass renders into them. The constructor only
 * forwards the component, root and observed field count to ViewDataBinding and stores the view
 * references it is given.
 */
package com.valdavo.iofficemx.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.RecentContactItem;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AdapterAddressBookListBinding extends ViewDataBinding {
  @NonNull
  public final GridView gridView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView secondLine;

  @NonNull
  public final TextView firstLine;

  /**
   * Written by the subclass's setItem and read once per pass in its executeBindings.
   */
  @Bindable
  public RecentContactItem mItem;

  public AdapterAddressBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gridView, RoundedImageView avatar, TextView secondLine, TextView firstLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
    this.avatar = avatar;
    this.secondLine = secondLine;
    this.firstLine = firstLine;
  }
}
