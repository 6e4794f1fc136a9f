/*
 * Holds references to the four child views of a key/value form row in a RelativeLayout: a key
 * label, a value text, a flag label and an accessory image. bind searches the root for each id in
 * turn and throws a NullPointerException naming the first id it cannot find; otherwise it wraps
 * the root and the four views in a new holder.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.common.R;

public final class WidgetFormComponentInputBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAccessory;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  public WidgetFormComponentInputBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAccessory, @NonNull TextView tvFlag, @NonNull TextView tvKey,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivAccessory = ivAccessory;
    this.tvFlag = tvFlag;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFormComponentInputBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still names the missing view used in
    // the error below.
    missingId: {
      id = R.id.ivAccessory;
      // The lookup walks the root's children and their descendants; a view with this id on the
      // root itself would not be found.
      ImageView ivAccessory = ViewBindings.findChildViewById(rootView, id);
      if (ivAccessory == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tvKey;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; only its children are looked up by id.
      return new WidgetFormComponentInputBinding((RelativeLayout) rootView, ivAccessory, tvFlag,
          tvKey, tvValue);
    }
    // Builds the message from the full resource name, for example one ending in id/tvFlag when the
    // flag label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
