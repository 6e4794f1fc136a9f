/*
 * Binds the portal_item_dept_time_stat layout: a LinearLayout root with two TextViews. bind looks
 * them up by id and throws if either is missing; inflate creates the detached tree and routes its
 * root through bind.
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

public final class PortalItemDeptTimeStatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under R.id.cnt, so the field name and the view id differ.
   */
  @NonNull
  public final TextView count;

  /**
   * Looked up under R.id.dept.
   */
  @NonNull
  public final TextView department;

  public PortalItemDeptTimeStatBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView department) {
    this.rootView = rootView;
    this.count = count;
    this.department = department;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalItemDeptTimeStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.portal_item_dept_time_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalItemDeptTimeStatBinding bind(@NonNull View rootView) {
    int id;
    // cnt is checked before dept; if cnt is missing, dept is not searched and the message names
    // cnt's resource.
    missingId: {
      id = R.id.cnt;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.dept;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      return new PortalItemDeptTimeStatBinding((LinearLayout) rootView, count, department);
    }
    // id still holds the id that failed, turned here into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
