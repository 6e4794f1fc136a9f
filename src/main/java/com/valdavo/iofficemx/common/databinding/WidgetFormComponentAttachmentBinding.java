/*
 * Holds direct references to the views of an attachment form component: a header with a title, an
 * accessory icon and an add label, a separator, and a RecyclerView of items. bind looks up each
 * view by id under the given root in a fixed order and builds the holder only when all seven are
 * found. The first missing id stops the search and is reported by its resource name in a
 * NullPointerException, so a layout mismatch fails with a readable message instead of leaving a
 * null field.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.common.R;

public final class WidgetFormComponentAttachmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout headerAndSeparator;

  @NonNull
  public final ImageView ivAccessory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvAddText;

  @NonNull
  public final TextView tvTitle;

  public WidgetFormComponentAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout header, @NonNull LinearLayout headerAndSeparator,
      @NonNull ImageView ivAccessory, @NonNull RecyclerView recyclerView,
      @NonNull View separator, @NonNull TextView tvAddText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.header = header;
    this.headerAndSeparator = headerAndSeparator;
    this.ivAccessory = ivAccessory;
    this.recyclerView = recyclerView;
    this.separator = separator;
    this.tvAddText = tvAddText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind searched for children.
    return rootView;
  }

  @NonNull
  public static WidgetFormComponentAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break out of this labeled block leaves id naming
    // the view that was missing.
    missingId: {
      id = R.id.header;
      // findChildViewById searches the root's children and their descendants, but not the root
      // itself.
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerAndSeparator;
      LinearLayout headerAndSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerAndSeparator == null) {
        break missingId;
      }

      id = R.id.ivAccessory;
      ImageView ivAccessory = ViewBindings.findChildViewById(rootView, id);
      if (ivAccessory == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvAddText;
      TextView tvAddText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here
      // rather than the missing-view error.
      return new WidgetFormComponentAttachmentBinding((LinearLayout) rootView, header,
          headerAndSeparator, ivAccessory, recyclerView, separator, tvAddText, tvTitle);
    }
    // Converts the numeric id to its package:type/entry resource name, so a missing separator
    // produces a message ending in id/separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
