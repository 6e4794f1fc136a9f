/*
 * Binds the portal_activity_portal_detail layout: a RelativeLayout root with a LoadingView, an
 * EmptyRecyclerView list, a separator view, a LinearLayout used as the toolbar and a read-count
 * TextView. inflate creates the tree unattached and hands it to bind. bind resolves the five
 * children by id in declaration order and builds the binding only when every one is found;
 * otherwise it throws, naming the first missing id.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.common.widget.EmptyRecyclerView;
import com.valdavo.iofficemx.common.widget.LoadingView;
import com.valdavo.iofficemx.module.portal.R;

public final class PortalActivityPortalDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final EmptyRecyclerView recyclerView;

  @NonNull
  public final View separator;

  /**
   * This is a LinearLayout, not a Toolbar widget, so Toolbar-specific calls are not available on
   * it.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvReadCount;

  public PortalActivityPortalDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView loadingView, @NonNull EmptyRecyclerView recyclerView,
      @NonNull View separator, @NonNull LinearLayout toolbar, @NonNull TextView tvReadCount) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.separator = separator;
    this.toolbar = toolbar;
    this.tvReadCount = tvReadCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalActivityPortalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalActivityPortalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root for bind. When attaching, parent must
    // be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.portal_activity_portal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalActivityPortalDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup is typed as EmptyRecyclerView, so a view with this id but of another class
      // would throw ClassCastException at this assignment.
      EmptyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvReadCount;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      return new PortalActivityPortalDetailBinding((RelativeLayout) rootView, loadingView,
          recyclerView, separator, toolbar, tvReadCount);
    }
    // For example, if tvReadCount is the only view absent, the four earlier lookups pass and the
    // message names the tvReadCount entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
