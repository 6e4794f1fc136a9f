/*
 * Binds the circulation info screen's layout. inflate builds the view tree, and bind resolves a
 * ChatUI widget, a loading view and a list under the root, failing with the first missing id. The
 * root is exposed twice, as root and as contentLayout, so both fields refer to the same
 * RelativeLayout.
 */
package com.valdavo.iofficemx.module.circulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.common.widget.LoadingView;
import com.valdavo.iofficemx.module.circulation.R;
import com.valdavo.widgets.chatUI.ChatUI;

public final class CirculationActivityCirculationInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ChatUI chatUI;

  /**
   * Holds the same object as root, because bind casts rootView for it instead of searching by id.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  public CirculationActivityCirculationInfoBinding(@NonNull RelativeLayout root,
      @NonNull ChatUI chatUI, @NonNull RelativeLayout contentLayout,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.chatUI = chatUI;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CirculationActivityCirculationInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CirculationActivityCirculationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, so a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.circulation_activity_circulation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CirculationActivityCirculationInfoBinding bind(@NonNull View rootView) {
    // Finds each required child in turn; on a miss, reports the id that was not found.
    int id;
    missingId: {
      // chatUI is looked up first, so when several views are absent the error names chatUI before
      // the others.
      id = R.id.chatUI;
      ChatUI chatUI = ViewBindings.findChildViewById(rootView, id);
      if (chatUI == null) {
        break missingId;
      }

      // There is no lookup for contentLayout: the root view itself fills this slot, so it can
      // never be missing.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CirculationActivityCirculationInfoBinding((RelativeLayout) rootView, chatUI,
          contentLayout, loadingView, recyclerView);
    }
    // Turns the int id into its resource name, so a missing recyclerView, for example, gives a
    // message ending in its package:id/recyclerView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
