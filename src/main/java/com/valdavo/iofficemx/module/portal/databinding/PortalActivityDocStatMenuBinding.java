/*
 * Binds the portal_activity_doc_stat_menu layout. inflate produces the view tree, and bind finds
 * its one required child, the LinearLayout with id llContainer, and exposes it as containerLayout
 * next to the FrameLayout root.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.module.portal.R;

public final class PortalActivityDocStatMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  public PortalActivityDocStatMenuBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalActivityDocStatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalActivityDocStatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind always receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.portal_activity_doc_stat_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalActivityDocStatMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out while id still holds the missing view's
    // id, which the code after the block turns into an error.
    missingId: {
      id = R.id.llContainer;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      return new PortalActivityDocStatMenuBinding((FrameLayout) rootView, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing id by its resource name, so an absent container produces a
    // NullPointerException whose message ends with the llContainer entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
