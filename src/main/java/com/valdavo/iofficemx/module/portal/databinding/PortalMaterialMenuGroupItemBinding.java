/*
 * Binds a LinearLayout root holding an ImageView and a TextView. Only bind is offered, so callers
 * supply an already created view. bind finds both children by id and throws if either is missing.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.module.portal.R;

public final class PortalMaterialMenuGroupItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView nameText;

  public PortalMaterialMenuGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView flagImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.flagImage = flagImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalMaterialMenuGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flagImage is checked first; if it is missing, nameText is never searched and the error
      // names flagImage's id.
      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root view passed in must be a LinearLayout.
      return new PortalMaterialMenuGroupItemBinding((LinearLayout) rootView, flagImage, nameText);
    }
    // id still holds the failed lookup, converted to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
