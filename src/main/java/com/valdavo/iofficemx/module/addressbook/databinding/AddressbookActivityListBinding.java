/*
 * Wraps a RelativeLayout root as a ViewBinding; getRoot returns whatever is assigned to the
 * public, non-final rootView field.
 */
package com.valdavo.iofficemx.module.addressbook.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AddressbookActivityListBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
