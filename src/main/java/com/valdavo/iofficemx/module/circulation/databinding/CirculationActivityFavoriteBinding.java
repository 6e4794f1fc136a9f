/*
 * Wraps the favorite screen's layout, whose root is itself a FrameLayout used as the content
 * container. bind does no child lookups; it casts the root into both fields.
 */
package com.valdavo.iofficemx.module.circulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdavo.iofficemx.module.circulation.R;

public final class CirculationActivityFavoriteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Same object as root, so content placed here goes straight into the root.
   */
  @NonNull
  public final FrameLayout contentFrame;

  public CirculationActivityFavoriteBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout contentFrame) {
    this.root = root;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CirculationActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CirculationActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circulation_activity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CirculationActivityFavoriteBinding bind(@NonNull View rootView) {
    // This bind has no children to search for, so the only failure it checks is a null root,
    // reported with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    FrameLayout contentFrame = (FrameLayout) rootView;

    return new CirculationActivityFavoriteBinding((FrameLayout) rootView, contentFrame);
  }
}
