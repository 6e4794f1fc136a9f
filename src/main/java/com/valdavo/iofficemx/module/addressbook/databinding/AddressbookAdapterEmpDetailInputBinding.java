/*
 * Binds the employee-detail input row, a RelativeLayout root holding an arrow icon, a label text
 * and a value text, to typed fields. inflate always goes through bind. bind looks up ivArrow,
 * tvLabel and tvValue in that order and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.valdavo.iofficemx.module.addressbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.module.addressbook.R;

public final class AddressbookAdapterEmpDetailInputBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  public AddressbookAdapterEmpDetailInputBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull TextView labelView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.labelView = labelView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added with addView after
   * inflation rather than by the inflater.
   */
  @NonNull
  public static AddressbookAdapterEmpDetailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.addressbook_adapter_emp_detail_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressbookAdapterEmpDetailInputBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set, so a row lacking both tvLabel and tvValue
    // reports tvLabel.
    missingId: {
      id = R.id.ivArrow;
      // A view with the ivArrow id but a type other than ImageView fails this cast with
      // ClassCastException instead of reaching the throw below.
      ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new AddressbookAdapterEmpDetailInputBinding((RelativeLayout) rootView, arrowIcon,
          labelView, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
