/*
 * Holds the views of a single-line input row under a RelativeLayout root: an inner LinearLayout, a
 * key label, a required marker and an editable value field. bind resolves the four ids in order
 * and throws a NullPointerException naming the first one it cannot find. Otherwise it returns a
 * holder that wraps the root and the views.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.common.R;
import com.valdavo.widgets.ClearEditText;

public final class WidgetFormComponentSingleLineInputBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvRequired;

  /**
   * Despite its tv prefix, this field is a ClearEditText, so the value is editable rather than a
   * plain label.
   */
  @NonNull
  public final ClearEditText tvValue;

  public WidgetFormComponentSingleLineInputBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvKey, @NonNull TextView tvRequired,
      @NonNull ClearEditText tvValue) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvKey = tvKey;
    this.tvRequired = tvRequired;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFormComponentSingleLineInputBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvKey;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tvRequired;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tvValue;
      // The view with this id must be a ClearEditText, since the result is assigned to that type.
      ClearEditText tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top view has
      // another type.
      return new WidgetFormComponentSingleLineInputBinding((RelativeLayout) rootView, linearLayout,
          tvKey, tvRequired, tvValue);
    }
    // The resource name in the message, for example one ending in id/tvRequired, tells which
    // required view is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
