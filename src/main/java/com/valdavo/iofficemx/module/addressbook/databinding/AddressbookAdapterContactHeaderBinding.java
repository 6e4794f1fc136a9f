/*
 * Wraps a TextView that is itself the root as a ViewBinding; getRoot returns the assignable
 * rootView field.
 */
package com.valdavo.iofficemx.module.addressbook.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AddressbookAdapterContactHeaderBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
