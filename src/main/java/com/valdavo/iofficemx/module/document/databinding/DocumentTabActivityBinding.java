/*
 * Binds the document tab screen's layout to typed fields for its FrameLayout root, a floating
 * action button, a CommonTabLayout and a ViewPager2. The inflate overloads build the view tree
 * from the document_tab_activity layout and pass it to bind. bind looks each child up by id and
 * throws with the resource name of the first one it cannot find.
 */
package com.valdavo.iofficemx.module.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valdavo.iofficemx.module.document.R;

public final class DocumentTabActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FloatingActionButton fabAddUp;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * All four views are expected non-null; bind confirms each child exists before it calls here.
   */
  public DocumentTabActivityBinding(@NonNull FrameLayout root,
      @NonNull FloatingActionButton fabAddUp, @NonNull CommonTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.fabAddUp = fabAddUp;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DocumentTabActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentTabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params and
    // attaching is done by hand below; attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.document_tab_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentTabActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fabAddUp;
      FloatingActionButton fabAddUp = ViewBindings.findChildViewById(rootView, id);
      if (fabAddUp == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a FrameLayout throws
      // ClassCastException here.
      return new DocumentTabActivityBinding((FrameLayout) rootView, fabAddUp, tabLayout, viewPager);
    }
    // id still holds the last id tried, e.g. R.id.tabLayout when the button was found but the tab
    // strip was not, and getResourceName turns it into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
