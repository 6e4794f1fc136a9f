/*
 * Binds the portal_item_task_info_stat layout: a LinearLayout root with four TextViews. inflate
 * creates the tree detached and optionally adds it to parent before calling bind. bind finds
 * createEmpName, dayDiff, taskName and tokenName by id and throws NullPointerException naming the
 * first that is absent, so an instance exists only when all four views were found.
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

public final class PortalItemTaskInfoStatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView createEmpName;

  @NonNull
  public final TextView dayDiff;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView tokenName;

  public PortalItemTaskInfoStatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createEmpName, @NonNull TextView dayDiff, @NonNull TextView taskName,
      @NonNull TextView tokenName) {
    this.rootView = rootView;
    this.createEmpName = createEmpName;
    this.dayDiff = dayDiff;
    this.taskName = taskName;
    this.tokenName = tokenName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalItemTaskInfoStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, while passing parent still
    // supplies layout params for that root.
    View root = inflater.inflate(R.layout.portal_item_task_info_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalItemTaskInfoStatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and id is set before each, so breaking out leaves it naming the
    // missing view. For example, a missing taskName stops the search before tokenName.
    missingId: {
      id = R.id.createEmpName;
      TextView createEmpName = ViewBindings.findChildViewById(rootView, id);
      if (createEmpName == null) {
        break missingId;
      }

      id = R.id.dayDiff;
      TextView dayDiff = ViewBindings.findChildViewById(rootView, id);
      if (dayDiff == null) {
        break missingId;
      }

      id = R.id.taskName;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.tokenName;
      TextView tokenName = ViewBindings.findChildViewById(rootView, id);
      if (tokenName == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout.
      return new PortalItemTaskInfoStatBinding((LinearLayout) rootView, createEmpName, dayDiff,
          taskName, tokenName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
