/*
 * Looks up the parts of a document-statistics menu item under a FrameLayout root: a container, a
 * fragment host frame, an arrow image, a header row, a separator and a title label. bind looks up
 * the ids in a fixed order, stops at the first one it cannot find and throws with that id's name.
 * If all are found, it passes every view to the constructor, which only stores them.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.module.portal.R;

/**
 * 门户-文档统计菜单项视图
 */
public final class PortalDocStatMenuItemBinding implements ViewBinding {

  @NonNull public final FrameLayout rootView;

  @NonNull public final LinearLayout container;

  @NonNull public final FrameLayout flFragmentLayout;

  @NonNull public final ImageView arrowImage;

  @NonNull public final LinearLayout headerLayout;

  @NonNull public final View separator;

  @NonNull public final TextView titleView;

  public PortalDocStatMenuItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull FrameLayout flFragmentLayout,
      @NonNull ImageView arrowImage, @NonNull LinearLayout headerLayout,
      @NonNull View separator, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.container = container;
    this.flFragmentLayout = flFragmentLayout;
    this.arrowImage = arrowImage;
    this.headerLayout = headerLayout;
    this.separator = separator;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root must itself be a FrameLayout; the cast at the end throws ClassCastException for any
   * other root type, and it runs only after all six lookups succeed.
   */
  @NonNull
  public static PortalDocStatMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error below.
    int id;
    missingId: {
      id = R.id.container;
      // findChildViewById searches below rootView, so the root itself can never satisfy one of
      // these lookups.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flFragmentLayout;
      FrameLayout flFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentLayout == null) {
        break missingId;
      }

      // Resource ids and field names differ here: ivArrow fills arrowImage, llHeaderCell fills
      // headerLayout and tvTitle fills titleView.
      id = R.id.ivArrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.llHeaderCell;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new PortalDocStatMenuItemBinding((FrameLayout) rootView, container, flFragmentLayout,
          arrowImage, headerLayout, separator, titleView);
    }
    // getResourceName gives the qualified package:id/name form, so a missing tvTitle produces a
    // message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
