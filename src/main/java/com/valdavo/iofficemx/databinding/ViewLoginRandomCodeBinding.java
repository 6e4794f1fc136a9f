/*
 * Captures a FrameLayout root with its refresh button, code input and code image, so callers get
 * typed references without repeated lookups. bind looks up each child by id in a fixed order
 * inside a labeled block. The first child not found breaks out of the block, and its resource name
 * goes into a NullPointerException, so a layout lacking any of the three views fails at bind time.
 */
package com.valdavo.iofficemx.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.R;
import com.valdavo.widgets.ClearEditText;

public final class ViewLoginRandomCodeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final ClearEditText codeInput;

  @NonNull
  public final ImageView codeImage;

  public ViewLoginRandomCodeBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageButton refreshButton, @NonNull ClearEditText codeInput,
      @NonNull ImageView codeImage) {
    this.rootLayout = rootLayout;
    this.refreshButton = refreshButton;
    this.codeInput = codeInput;
    this.codeImage = codeImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * rootView must itself be the FrameLayout, since it is cast directly to become the root; the
   * three children are searched for beneath it.
   */
  @NonNull
  public static ViewLoginRandomCodeBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btRefresh;
      ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.etCode;
      ClearEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.ivCode;
      ImageView codeImage = ViewBindings.findChildViewById(rootView, id);
      if (codeImage == null) {
        break missingId;
      }

      return new ViewLoginRandomCodeBinding((FrameLayout) rootView, refreshButton, codeInput,
          codeImage);
    }
    // id still holds the failed lookup; for example, if etCode is absent, the refresh button was
    // found and id was set to R.id.etCode before the break, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
