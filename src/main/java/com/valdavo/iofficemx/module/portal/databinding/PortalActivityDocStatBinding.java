/*
 * Binds the portal_activity_doc_stat layout, whose root FrameLayout is itself the content
 * container. inflate builds the view tree and bind wraps it, so rootView and contentLayout refer
 * to the same object.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdavo.iofficemx.module.portal.R;

public final class PortalActivityDocStatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  public PortalActivityDocStatBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalActivityDocStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalActivityDocStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so a caller passing true for
    // attachToParent must also pass a non-null parent.
    View root = inflater.inflate(R.layout.portal_activity_doc_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalActivityDocStatBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed here: the root is cast directly, and a root that is not a
    // FrameLayout throws ClassCastException.
    FrameLayout contentLayout = (FrameLayout) rootView;

    return new PortalActivityDocStatBinding((FrameLayout) rootView, contentLayout);
  }
}
