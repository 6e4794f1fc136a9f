/*
 * Binds the portal_fragment_report_stat layout: a FrameLayout root with a LoadingView, a
 * NestedScrollView and four WebViews. inflate creates the tree and hands its root to bind. bind
 * resolves the six children in a fixed order and throws NullPointerException naming the first one
 * it cannot find, so a returned instance has all fields non-null.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.common.widget.LoadingView;
import com.valdavo.iofficemx.module.portal.R;

public final class PortalFragmentReportStatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final WebView webView1;

  @NonNull
  public final WebView webView2;

  @NonNull
  public final WebView webView3;

  @NonNull
  public final WebView webView4;

  public PortalFragmentReportStatBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView loadingView, @NonNull NestedScrollView scrollView,
      @NonNull WebView webView1, @NonNull WebView webView2, @NonNull WebView webView3,
      @NonNull WebView webView4) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
    this.webView1 = webView1;
    this.webView2 = webView2;
    this.webView3 = webView3;
    this.webView4 = webView4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalFragmentReportStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asking inflate not to attach makes it return the layout root itself. When attachToParent is
    // true, that root is added to parent by hand, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.portal_fragment_report_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalFragmentReportStatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run loadingView, scrollView, then webView1 to webView4, and id always holds the id
    // being tried. If webView3 is absent, id equals R.id.webView3 and webView4 is never looked up.
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.webView1;
      WebView webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      id = R.id.webView2;
      WebView webView2 = ViewBindings.findChildViewById(rootView, id);
      if (webView2 == null) {
        break missingId;
      }

      id = R.id.webView3;
      WebView webView3 = ViewBindings.findChildViewById(rootView, id);
      if (webView3 == null) {
        break missingId;
      }

      id = R.id.webView4;
      WebView webView4 = ViewBindings.findChildViewById(rootView, id);
      if (webView4 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a FrameLayout for the cast
      // to hold.
      return new PortalFragmentReportStatBinding((FrameLayout) rootView, loadingView, scrollView,
          webView1, webView2, webView3, webView4);
    }
    // getResourceName turns the numeric id into its full resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
