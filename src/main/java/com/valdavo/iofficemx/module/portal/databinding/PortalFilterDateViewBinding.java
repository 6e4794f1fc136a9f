/*
 * Binds four text labels found under a FrameLayout root. bind looks up tv1 through tv4 in order
 * and throws for the first id that is absent. Otherwise it builds the binding with tv1 as
 * firstTextView through tv4 as fourthTextView.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.module.portal.R;

public final class PortalFilterDateViewBinding implements ViewBinding {

  @NonNull public final FrameLayout rootView;

  @NonNull public final TextView firstTextView;

  @NonNull public final TextView secondTextView;

  @NonNull public final TextView thirdTextView;

  @NonNull public final TextView fourthTextView;

  public PortalFilterDateViewBinding(@NonNull FrameLayout rootView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The checks run tv1, tv2, tv3, tv4 in turn; if both tv2 and tv4 are missing, only tv2 is
   * reported because the block is left at the first gap.
   */
  @NonNull
  public static PortalFilterDateViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error below.
    int id;
    missingId: {
      id = R.id.tv1;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four labels are found, so a root of the wrong
      // type fails with ClassCastException rather than the missing-view error.
      return new PortalFilterDateViewBinding((FrameLayout) rootView, firstTextView, secondTextView,
          thirdTextView, fourthTextView);
    }
    // The name lookup happens only on failure, so the success path never reads resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
