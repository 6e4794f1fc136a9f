/*
 * Gives typed access to the date range sheet's two date labels and confirm button. inflate builds
 * the layout and hands it to bind, which looks up each required child by id and fails at once if
 * one is absent. Callers then read the public fields and getRoot.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.module.portal.R;

/**
 * View binding of portal_sheet_select_date: the custom date range sheet (start, end, confirm).
 */
public final class PortalSheetSelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final Button confirmButton;

  private PortalSheetSelectDateBinding(@NonNull LinearLayout rootView, @NonNull TextView startDateText,
      @NonNull TextView endDateText, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.startDateText = startDateText;
    this.endDateText = endDateText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalSheetSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, so attachToParent true needs a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.portal_sheet_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalSheetSelectDateBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.startDateText;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }
      id = R.id.endDateText;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PortalSheetSelectDateBinding((LinearLayout) rootView, startDateText, endDateText, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without endDateText fails with the resource name of R.id.endDateText
    // in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
