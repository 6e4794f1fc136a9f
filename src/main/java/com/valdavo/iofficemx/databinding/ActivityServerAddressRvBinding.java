/*
 * Wraps the views of a layout with a save button, a list and a button bar under a RelativeLayout
 * root. Callers get an instance from either inflate overload, which inflates the layout resource
 * and hands the root to bind, or they call bind directly on a view that is already inflated. bind
 * looks up each child by id in a fixed order and builds the binding only when all three are found;
 * otherwise it throws, naming the first id that was absent.
 */
package com.valdavo.iofficemx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.R;

public final class ActivityServerAddressRvBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBtnLayout;

  public ActivityServerAddressRvBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBtnLayout) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.recyclerView = recyclerView;
    this.rlBtnLayout = rlBtnLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerAddressRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerAddressRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params; attaching is done
    // by hand below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_server_address_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerAddressRvBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The list's id comes from the resource class of another package, not this module's R.
      id = cn.rongcloud.sealmeeting.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlBtnLayout;
      RelativeLayout rlBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnLayout == null) {
        break missingId;
      }

      // The root itself is cast here, so it must be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityServerAddressRvBinding((RelativeLayout) rootView, btnSave, recyclerView,
          rlBtnLayout);
    }
    // id still holds the value from the lookup that failed, and getResourceName turns it into the
    // full resource name; if only the list is absent, the message names the recyclerView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
