/*
 * Holds a header TextView that is also the root; getRoot returns headerText, which is null until
 * assigned.
 */
package com.valdavo.iofficemx.module.circulation.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CirculationAdapterAddressBookContactHeaderBinding implements ViewBinding {
  @NonNull
  public TextView headerText;

  @Override
  @NonNull
  public TextView getRoot() {
    return headerText;
  }
}
