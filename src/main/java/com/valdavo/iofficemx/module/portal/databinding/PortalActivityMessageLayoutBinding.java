/*
 * Binds the portal_activity_message_layout screen: a RelativeLayout root containing a
 * CommonTabLayout tab strip, a ViewPager and a separator view. inflate builds the tree without
 * attaching it and adds it to a parent only when asked. bind looks up the three children by id and
 * fails with the first id it cannot find.
 */
package com.valdavo.iofficemx.module.portal.databinding;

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
import com.valdavo.iofficemx.module.portal.R;

public final class PortalActivityMessageLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CommonTabLayout mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final View separator;

  public PortalActivityMessageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTabLayout mTabLayout, @NonNull ViewPager mViewPager,
      @NonNull View separator) {
    this.rootView = rootView;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalActivityMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalActivityMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root for bind; a non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.portal_activity_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalActivityMessageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tab layout, pager, separator. A missing child breaks out with id
    // set to that child's id and skips the remaining lookups.
    missingId: {
      id = R.id.mTabLayout;
      CommonTabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.separator;
      // Typed as a plain View, so any widget that carries the separator id satisfies this lookup.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new PortalActivityMessageLayoutBinding((RelativeLayout) rootView, mTabLayout,
          mViewPager, separator);
    }
    // getResourceName turns the numeric id into its resource entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
