/*
 * Holds the views of a multi-line input row: an EditText for the value, a key label, a required
 * marker, a footer label and an inner LinearLayout, all under a RelativeLayout root. bind resolves
 * the five ids in a fixed order and returns a holder only when every one is present. The first
 * absent id ends the search and is thrown as a NullPointerException carrying its resource name.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.common.R;

public final class WidgetFormComponentMultipleInputBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvRequired;

  public WidgetFormComponentMultipleInputBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etValue, @NonNull LinearLayout linearLayout, @NonNull TextView tvFooter,
      @NonNull TextView tvKey, @NonNull TextView tvRequired) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.linearLayout = linearLayout;
    this.tvFooter = tvFooter;
    this.tvKey = tvKey;
    this.tvRequired = tvRequired;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFormComponentMultipleInputBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so breaking out of this block leaves the
    // offending id for the error message.
    missingId: {
      id = R.id.etValue;
      // The search covers the root's descendants, so the EditText may sit inside the inner
      // LinearLayout rather than directly under the root.
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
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

      // Casting the root to RelativeLayout fails with ClassCastException if the layout's top view
      // has another type.
      return new WidgetFormComponentMultipleInputBinding((RelativeLayout) rootView, etValue,
          linearLayout, tvFooter, tvKey, tvRequired);
    }
    // Resolves the id to its package:type/entry name, so the exception text identifies which of
    // the five views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
