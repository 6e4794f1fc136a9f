/*
 * Wraps an inflated layout whose root is a LinearLayout and gives typed access to its separator
 * view and title text view. The static bind looks up each required child by resource ID in turn
 * and builds the holder only when both are found; otherwise it throws with the resource name of
 * the first missing ID.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.module.portal.R;

public final class PortalSectionDocStatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  public PortalSectionDocStatBinding(@NonNull LinearLayout root, @NonNull View separator,
      @NonNull TextView title) {
    this.root = root;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PortalSectionDocStatBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the ID that
    // failed, so one error path serves both views.
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes rootView is a LinearLayout; any other view type throws ClassCastException
      // here.
      return new PortalSectionDocStatBinding((LinearLayout) rootView, separator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
