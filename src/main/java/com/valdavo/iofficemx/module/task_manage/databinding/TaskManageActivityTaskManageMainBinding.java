/*
 * Holds typed references to the views of the task_manage_activity_task_manage_main layout: a
 * filter text, two constraint layouts, a floating button, a fragment container, a CommonTabLayout
 * and a separator. inflate creates the layout and hands the root to bind. bind looks up each
 * required child by id and either builds the holder or throws, naming the first id it could not
 * find. Because bind constructs the holder only after all seven children are found, every field it
 * fills is non-null.
 */
package com.valdavo.iofficemx.module.task_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valdavo.iofficemx.module.task_manage.R;

public final class TaskManageActivityTaskManageMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView FilterConditionsText;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FloatingActionButton flabButton;

  @NonNull
  public final FrameLayout fragmentId;

  @NonNull
  public final CommonTabLayout mTabLayout;

  @NonNull
  public final View separator;

  public TaskManageActivityTaskManageMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView FilterConditionsText, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout2, @NonNull FloatingActionButton flabButton,
      @NonNull FrameLayout fragmentId, @NonNull CommonTabLayout mTabLayout,
      @NonNull View separator) {
    this.rootView = rootView;
    this.FilterConditionsText = FilterConditionsText;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.flabButton = flabButton;
    this.fragmentId = fragmentId;
    this.mTabLayout = mTabLayout;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the root that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static TaskManageActivityTaskManageMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskManageActivityTaskManageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; it is added below only when asked, so
    // attachToParent true requires a non-null parent, which is dereferenced.
    View root = inflater.inflate(R.layout.task_manage_activity_task_manage_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskManageActivityTaskManageMainBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, the code below the block knows
    // which view was missing.
    int id;
    missingId: {
      id = R.id.FilterConditionsText;
      // findChildViewById searches the descendants of rootView; any null result leaves the
      // labelled block at once and skips the later lookups.
      TextView FilterConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (FilterConditionsText == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.flabButton;
      FloatingActionButton flabButton = ViewBindings.findChildViewById(rootView, id);
      if (flabButton == null) {
        break missingId;
      }

      id = R.id.fragment_id;
      FrameLayout fragmentId = ViewBindings.findChildViewById(rootView, id);
      if (fragmentId == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      CommonTabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new TaskManageActivityTaskManageMainBinding((ConstraintLayout) rootView,
          FilterConditionsText, constraintLayout1, constraintLayout2, flabButton, fragmentId,
          mTabLayout, separator);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
