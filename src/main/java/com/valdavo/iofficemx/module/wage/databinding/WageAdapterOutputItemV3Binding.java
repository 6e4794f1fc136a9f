/*
 * Holds the four TextViews of the wage_adapter_output_item_v3 layout under a root LinearLayout:
 * depNameText, employeeText, timeText and titleText. inflate inflates the layout detached,
 * optionally attaches it, and calls bind. bind resolves the four views in that order and returns a
 * binding only when every lookup succeeds. A missing view makes it throw NullPointerException
 * naming that view's resource.
 */
package com.valdavo.iofficemx.module.wage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valdavo.iofficemx.module.wage.R;

/**
 * View binding for one payslip row of the V3 list.
 */
public final class WageAdapterOutputItemV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView depNameText;

  @NonNull
  public final TextView employeeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private WageAdapterOutputItemV3Binding(@NonNull LinearLayout rootView, @NonNull TextView depNameText, @NonNull TextView employeeText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.depNameText = depNameText;
    this.employeeText = employeeText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WageAdapterOutputItemV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WageAdapterOutputItemV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand makes root the row view itself rather than the parent.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.wage_adapter_output_item_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WageAdapterOutputItemV3Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, so if several views were absent, the message names the
    // earliest one checked, for example depNameText before titleText.
    missingId: {
      id = R.id.depNameText;
      TextView depNameText = ViewBindings.findChildViewById(rootView, id);
      if (depNameText == null) {
        break missingId;
      }

      id = R.id.employeeText;
      TextView employeeText = ViewBindings.findChildViewById(rootView, id);
      if (employeeText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WageAdapterOutputItemV3Binding((LinearLayout) rootView, depNameText, employeeText, timeText, titleText);
    }
    // Reached only via a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
