/*
 * Binds the portal_fragment_task_stat layout: a LinearLayout root holding a FilterDateView, a
 * LoadingView and a WebView. inflate produces the detached tree, optionally adds it to parent, and
 * passes the root to bind. bind finds the three children by id and throws if one is missing, so a
 * built instance never has a null field.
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

public final class PortalFragmentTaskStatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FilterDateView filterView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final WebView webView;

  public PortalFragmentTaskStatBinding(@NonNull LinearLayout rootView,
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
  public static PortalFragmentTaskStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root, which is what bind must receive.
    View root = inflater.inflate(R.layout.portal_fragment_task_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalFragmentTaskStatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run filterView, loadingView, webView, and the first null leaves id naming that view.
    // For example, a missing loadingView means webView is never searched and the error names
    // loadingView's id.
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

      // The layout root must be a LinearLayout or this cast fails.
      return new PortalFragmentTaskStatBinding((LinearLayout) rootView, filterView, loadingView,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
