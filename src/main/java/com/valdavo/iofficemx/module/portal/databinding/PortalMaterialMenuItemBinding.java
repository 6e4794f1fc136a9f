/*
 * Binds a LinearLayout root holding an ImageView and a TextView found by id. There is no inflate,
 * so the caller creates the view and passes it to bind, which throws if either child is missing.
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

public final class PortalMaterialMenuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView nameText;

  public PortalMaterialMenuItemBinding(@NonNull LinearLayout rootView,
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
  public static PortalMaterialMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: the first missing child, flagImage before nameText, is
      // the one reported.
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

      // Both lookups succeeded; the root must be a LinearLayout for this cast.
      return new PortalMaterialMenuItemBinding((LinearLayout) rootView, flagImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
