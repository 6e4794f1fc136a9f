/*
 * Holds the views of a progress form row under a LinearLayout root: a SeekBar, a value label, a
 * title label and a required marker. bind finds each view by id in a fixed order and stops at the
 * first missing one, throwing a NullPointerException with that id's resource name. Only a complete
 * set of views produces a holder.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.common.R;

public final class WidgetFormComponentProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  public WidgetFormComponentProgressBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar seekBar, @NonNull TextView tvRequired, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvRequired = tvRequired;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFormComponentProgressBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a lookup returns null the break leaves id pointing at
    // that view.
    missingId: {
      id = R.id.seekBar;
      // The lookup searches the root's children and their descendants, not the root itself.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvRequired;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails on this cast.
      return new WidgetFormComponentProgressBinding((LinearLayout) rootView, seekBar, tvRequired,
          tvTitle, tvValue);
    }
    // Reports the missing view by resource name, for example a message ending in id/seekBar when
    // the slider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
