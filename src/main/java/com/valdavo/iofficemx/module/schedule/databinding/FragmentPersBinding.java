/*
 * Binds the fragment_pers layout: a RelativeLayout root with a floating add button and a
 * ScheduleView. inflate creates the tree detached, appends it to parent if asked and delegates to
 * bind. bind resolves both children by id and throws an error naming the first one that is absent.
 */
package com.valdavo.iofficemx.module.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valdavo.iofficemx.module.schedule.R;
import com.elrolin.calendar.widget.calendar.schedule.ScheduleView;

public final class FragmentPersBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final ScheduleView scheduleView;

  public FragmentPersBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FloatingActionButton addButton, @NonNull ScheduleView scheduleView) {
    this.rootLayout = rootLayout;
    this.addButton = addButton;
    this.scheduleView = scheduleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is fabAddUp, then scheduleView. id keeps the last id tried, so the error after
    // the block names the one that failed.
    missingId: {
      id = R.id.fabAddUp;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.scheduleView;
      ScheduleView scheduleView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws.
      return new FragmentPersBinding((RelativeLayout) rootView, addButton, scheduleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
