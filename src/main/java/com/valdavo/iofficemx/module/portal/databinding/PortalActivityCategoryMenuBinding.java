/*
 * Declares the typed view handles of the portal_activity_category_menu layout as a data-binding
 * base class. The constructor stores each child view that a concrete subclass passes in. The
 * static inflate methods build an instance by inflating that layout through ViewDataBinding. The
 * one-argument inflate delegates to the two-argument form with the default binding component.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valdavo.iofficemx.common.widget.LoadingView;
import com.valdavo.iofficemx.module.portal.R;

public abstract class PortalActivityCategoryMenuBinding extends ViewDataBinding {
  @NonNull
  public final View SeparatorVertical;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final CardView titleLayout;

  public PortalActivityCategoryMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View SeparatorVertical, FloatingActionButton floatingButton, FrameLayout frameLayout,
      TextView leftText, LoadingView loadingView, TextView rightText, CardView titleLayout) {
    // The superclass keeps the binding component, the root and the count of observable local
    // fields; the Impl subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.SeparatorVertical = SeparatorVertical;
    this.floatingButton = floatingButton;
    this.frameLayout = frameLayout;
    this.leftText = leftText;
    this.loadingView = loadingView;
    this.rightText = rightText;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static PortalActivityCategoryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PortalActivityCategoryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root is not in any hierarchy and
    // the caller must place it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.portal_activity_category_menu, null, false, component);
  }
}
