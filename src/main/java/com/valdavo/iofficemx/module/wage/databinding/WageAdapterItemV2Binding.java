/*
 * Holds the two TextViews of the wage_adapter_item_v2 layout, descText and valueText, under a root
 * LinearLayout. inflate inflates the layout detached, optionally adds it to the parent, and then
 * calls bind. bind looks up descText first and valueText second and throws NullPointerException
 * naming the first id it cannot find.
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
 * View binding for one payslip field row (V2): description and value.
 */
public final class WageAdapterItemV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView valueText;

  private WageAdapterItemV2Binding(@NonNull LinearLayout rootView, @NonNull TextView descText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.descText = descText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WageAdapterItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WageAdapterItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so bind receives the inflated row, not the parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wage_adapter_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WageAdapterItemV2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id set to the missing view, and only then does
    // control reach the throw below.
    missingId: {
      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WageAdapterItemV2Binding((LinearLayout) rootView, descText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
