/*
 * View binding for the activity_flow_tab layout. It holds a floating add button, a tab strip, a
 * ViewPager and a separator under a RelativeLayout root. The inflate overloads inflate the layout
 * and then call bind, which looks up each child by id and builds the immutable holder. bind throws
 * as soon as one required child is missing.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valdavo.iofficemx.module.flow.R;

public final class ActivityFlowTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddUp;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View separator;

  public ActivityFlowTabBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddUp, @NonNull CommonTabLayout tabLayout,
      @NonNull ViewPager viewPager, @NonNull View separator) {
    this.rootView = rootView;
    this.fabAddUp = fabAddUp;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlowTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlowTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards if asked. Because of this, parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_flow_tab, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlowTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block, skips the constructor and falls through
    // to the error path with the id it failed on.
    missingId: {
      id = R.id.fabAddUp;
      FloatingActionButton fabAddUp = ViewBindings.findChildViewById(rootView, id);
      if (fabAddUp == null) {
        break missingId;
      }

      // The layout ids mTabLayout and mViewPager fill the fields tabLayout and viewPager.
      id = R.id.mTabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a RelativeLayout. Any other root type
      // throws ClassCastException.
      return new ActivityFlowTabBinding((RelativeLayout) rootView, fabAddUp, tabLayout, viewPager,
          separator);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
