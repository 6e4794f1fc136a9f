/*
 * Binds the portal_item_pp_time_top_stat layout: a LinearLayout root with four TextViews for
 * department, name, time and title. inflate builds the tree without attaching, optionally adds it
 * to parent, and returns bind's result. bind resolves the four views by id and throws on the first
 * one missing, so constructed instances hold no null fields.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.module.portal.R;

public final class PortalItemPpTimeTopStatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved from R.id.dept, not from an id named department.
   */
  @NonNull
  public final TextView department;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public PortalItemPpTimeTopStatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView department, @NonNull TextView name, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.department = department;
    this.name = name;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalItemPpTimeTopStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.portal_item_pp_time_top_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalItemPpTimeTopStatBinding bind(@NonNull View rootView) {
    int id;
    // Order is dept, name, time, title, and id is updated before each lookup so a break leaves it
    // on the missing view. For example, if time is absent, id equals R.id.time and title is
    // skipped.
    missingId: {
      id = R.id.dept;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires a LinearLayout root.
      return new PortalItemPpTimeTopStatBinding((LinearLayout) rootView, department, name, time,
          title);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
