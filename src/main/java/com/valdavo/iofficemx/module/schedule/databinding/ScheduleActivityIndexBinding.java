/*
 * Binds the schedule_activity_index layout: a LinearLayout root with a CommonTabLayout above a
 * ViewPager. inflate delegates to inflateWithRoot with no parent. inflateWithRoot inflates the
 * view detached, adds it to root if asked and passes it to bind. bind resolves the tab layout and
 * the pager by id and throws a NullPointerException naming the first one not found.
 */
package com.valdavo.iofficemx.module.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.valdavo.iofficemx.module.schedule.R;

public final class ScheduleActivityIndexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public ScheduleActivityIndexBinding(@NonNull LinearLayout rootLayout,
      @NonNull CommonTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ScheduleActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and no attaching, the inflated root gets no layout parameters from a
    // parent.
    return inflateWithRoot(inflater, null, false);
  }

  @NonNull
  public static ScheduleActivityIndexBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    View view = inflater.inflate(R.layout.schedule_activity_index, root, false);
    if (attachToParent) {
      // root must be non-null here, since addView is called on it.
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ScheduleActivityIndexBinding bind(@NonNull View view) {
    int id;
    // When a child is absent, id holds the failing id as control leaves the block.
    missingId: {
      id = R.id.commonTabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(view, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(view, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ScheduleActivityIndexBinding((LinearLayout) view, tabLayout, viewPager);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
