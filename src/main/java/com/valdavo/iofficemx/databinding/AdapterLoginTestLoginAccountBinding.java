/*
 * Declares the single avatar view of a test login account row and the bindable TestAccount that
 * the generated subclass renders; the constructor forwards the component, root and field count to
 * ViewDataBinding.
 */
package com.valdavo.iofficemx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.db.model.TestAccount;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AdapterLoginTestLoginAccountBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatar;

  @Bindable
  public TestAccount mAccount;

  public AdapterLoginTestLoginAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }
}
