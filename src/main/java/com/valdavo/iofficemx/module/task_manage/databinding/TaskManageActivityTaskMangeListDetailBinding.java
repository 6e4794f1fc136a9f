/*
 * Holds typed references to the three views of the task_manage_activity_task_mange_list_detail
 * layout: a floating button, a TabLayout and a ViewPager2, under a ConstraintLayout root. inflate
 * creates the layout and passes it to bind. bind looks the children up in a fixed order and throws
 * a NullPointerException naming the first one that is missing.
 */
package com.valdavo.iofficemx.module.task_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.valdavo.iofficemx.module.task_manage.R;

public final class TaskManageActivityTaskMangeListDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton flabButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  public TaskManageActivityTaskMangeListDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton flabButton, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.flabButton = flabButton;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskManageActivityTaskMangeListDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskManageActivityTaskMangeListDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; attachToParent true adds the root afterwards, so a
    // non-null parent is then required.
    View root = inflater.inflate(R.layout.task_manage_activity_task_mange_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskManageActivityTaskMangeListDetailBinding bind(@NonNull View rootView) {
    // The lookups run in the order flabButton, tabLayout, viewPager2, and the first null one ends
    // the block with id still holding its resource id.
    int id;
    missingId: {
      id = R.id.flabButton;
      FloatingActionButton flabButton = ViewBindings.findChildViewById(rootView, id);
      if (flabButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all three children were found; a root that isn't a ConstraintLayout
      // makes the cast throw ClassCastException.
      return new TaskManageActivityTaskMangeListDetailBinding((ConstraintLayout) rootView,
          flabButton, tabLayout, viewPager2);
    }
    // The numeric id is converted to its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
