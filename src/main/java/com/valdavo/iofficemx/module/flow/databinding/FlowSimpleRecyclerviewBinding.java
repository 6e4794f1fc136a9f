/*
 * Binds the flow_simple_recyclerview layout: a RelativeLayout with a floating action button, a
 * LoadingView and a RecyclerView. inflate builds the views and passes them to bind, which looks up
 * each child by id and fails with the name of the first missing one.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valdavo.iofficemx.common.widget.LoadingView;
import com.valdavo.iofficemx.module.flow.R;

/**
 * A view containing a <code>RelativeLayout</code> root element and a set of utility methods for
 * binding its views in an {@link android.app.Activity}, or inflating a layout into a
 * {@link ViewGroup} and binding its views.
 */
public final class FlowSimpleRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  public FlowSimpleRecyclerviewBinding(@NonNull RelativeLayout root,
      @NonNull FloatingActionButton fab, @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.fab = fab;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FlowSimpleRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so it still takes the parent's layout params; attaching
    // happens explicitly and then needs a non-null parent.
    View root = inflater.inflate(R.layout.flow_simple_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowSimpleRecyclerviewBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // id is set before each search, so breaking out leaves it naming the missing view; the order
    // checked is fabAddUp, loadingView, recyclerView.
    missingId: {
      id = R.id.fabAddUp;
      // The fab field holds the view whose id is fabAddUp.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a RelativeLayout.
      return new FlowSimpleRecyclerviewBinding((RelativeLayout) rootView, fab, loadingView,
          recyclerView);
    }
    // The resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
