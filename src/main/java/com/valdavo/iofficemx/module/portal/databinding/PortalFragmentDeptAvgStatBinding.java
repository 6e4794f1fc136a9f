/*
 * Inflates and binds the department-average statistics fragment layout: a LinearLayout root with a
 * date filter, a loading view and a WebView. inflate builds the tree without attaching it, adds it
 * to parent only when asked, and passes it to bind. bind resolves the three ids in order and
 * throws with the name of the first one it cannot find.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.common.widget.LoadingView;
import com.valdavo.iofficemx.module.portal.R;
import com.valdavo.iofficemx.module.portal.widget.FilterDateView;

public final class PortalFragmentDeptAvgStatBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  @NonNull public final FilterDateView filterView;

  @NonNull public final LoadingView loadingView;

  @NonNull public final WebView webView;

  public PortalFragmentDeptAvgStatBinding(@NonNull LinearLayout rootView,
      @NonNull FilterDateView filterView, @NonNull LoadingView loadingView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.filterView = filterView;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalFragmentDeptAvgStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params that suit the
    // parent, while leaving the add to the step below.
    View root = inflater.inflate(R.layout.portal_fragment_dept_avg_stat, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalFragmentDeptAvgStatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error below.
    int id;
    missingId: {
      id = R.id.filterView;
      FilterDateView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed; a root of another
      // type throws ClassCastException here.
      return new PortalFragmentDeptAvgStatBinding((LinearLayout) rootView, filterView, loadingView,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
