/*
 * Binds the flow_webview_fragment layout: a RelativeLayout holding a FrameLayout, a ProgressBar
 * and an ExtWebView. inflate builds the tree and bind resolves the three children by id, throwing
 * with the name of the first one it cannot find.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.module.flow.R;
import com.valdavo.iofficemx.module.flow.widget.ExtWebView;

/**
 * A view containing a <code>RelativeLayout</code> root element and a set of utility methods for
 * binding its views in an {@link android.app.Activity}, or inflating a layout into a
 * {@link ViewGroup} and binding its views.
 */
public final class FlowWebviewFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout bizFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ExtWebView webView;

  public FlowWebviewFragmentBinding(@NonNull RelativeLayout root, @NonNull FrameLayout bizFrame,
      @NonNull ProgressBar progressBar, @NonNull ExtWebView webView) {
    this.root = root;
    this.bizFrame = bizFrame;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FlowWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent's layout params still apply; attaching is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.flow_webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowWebviewFragmentBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // id is updated before every lookup, so a break reports the first missing view in the order
    // bizFrameLayout, pbLoading, webView.
    missingId: {
      id = R.id.bizFrameLayout;
      FrameLayout bizFrame = ViewBindings.findChildViewById(rootView, id);
      if (bizFrame == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      ExtWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FlowWebviewFragmentBinding((RelativeLayout) rootView, bizFrame, progressBar,
          webView);
    }
    // getResourceName makes the missing id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
