/*
 * View binding for the wage_activity_field_v3 layout, a FrameLayout root that holds one
 * RecyclerView. inflate builds the view tree, adds it to the parent when asked and passes the root
 * to bind. bind finds the RecyclerView by id, or throws a NullPointerException that names the
 * missing id.
 */
package com.valdavo.iofficemx.module.wage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.module.wage.R;

public final class WageActivityFieldV3Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public WageActivityFieldV3Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WageActivityFieldV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WageActivityFieldV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the root itself is returned, and is then added
    // by hand. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.wage_activity_field_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WageActivityFieldV3Binding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing view breaks out with id still holding the failing resource id, so
    // the single error path below can name it.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a root of another type throws
      // ClassCastException.
      return new WageActivityFieldV3Binding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
