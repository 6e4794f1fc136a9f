/*
 * Abstract base for an urge-edit row binding: it holds the bindable UrgeDetailViewModel and
 * exposes the title text view that a subclass fills.
 */
package com.valdavo.iofficemx.supervise.databinding;

import app.supervise.viewmodel.UrgeDetailViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class SuperviseSectionUrgeEditItemBinding extends ViewDataBinding {
  @Bindable
  public UrgeDetailViewModel urgeItem;
  @NonNull
  public final TextView titleView;
  /**
   * The local field count is how many observables the subclass may register.
   */
  public SuperviseSectionUrgeEditItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
  }
}
