/*
 * Gives typed access to the views of the circulation add screen's layout. inflate builds the view
 * tree and can attach it to a parent, then passes it to bind. bind looks up the loading view and
 * the list by id and stores them, with the root, in final fields. Callers use getRoot as the
 * content view and the public fields to drive the loading state and the list.
 */
package com.valdavo.iofficemx.module.circulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.common.widget.LoadingView;
import com.valdavo.iofficemx.module.circulation.R;

public final class CirculationActivityCirculationAddBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  public CirculationActivityCirculationAddBinding(@NonNull RelativeLayout root,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CirculationActivityCirculationAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CirculationActivityCirculationAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the layout take its parameters from parent,
    // while the attach step stays explicit below; parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.circulation_activity_circulation_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CirculationActivityCirculationAddBinding bind(@NonNull View rootView) {
    // Finds each required child in turn; on a miss, reports the id that was not found.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first view that is absent.
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new CirculationActivityCirculationAddBinding((RelativeLayout) rootView, loadingView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
