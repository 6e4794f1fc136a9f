/*
 * View binding for the wage_activity_v2 layout. Its LinearLayout root holds a separator, a loading
 * view, a RecyclerView and two text views for account and time. inflate builds the view tree, adds
 * it to the parent when asked and calls bind. bind looks up the five child views by id in turn and
 * stops at the first one missing.
 */
package com.valdavo.iofficemx.module.wage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.common.widget.LoadingView;
import com.valdavo.iofficemx.module.wage.R;

public final class WageActivityV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View separatorVertical;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView accountView;

  @NonNull
  public final TextView timeView;

  public WageActivityV2Binding(@NonNull LinearLayout rootView, @NonNull View separatorVertical,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull TextView accountView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.separatorVertical = separatorVertical;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.accountView = accountView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WageActivityV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WageActivityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the root is returned, and is then added by hand
    // when attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.wage_activity_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WageActivityV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a missing view leaves id pointing at that view.
    // For example, a layout without tvTime reports tvTime's resource name.
    missingId: {
      id = R.id.SeparatorVertical;
      View separatorVertical = ViewBindings.findChildViewById(rootView, id);
      if (separatorVertical == null) {
        break missingId;
      }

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

      // The fields accountView and timeView are bound to the ids tvAccount and tvTime.
      id = R.id.tvAccount;
      TextView accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException.
      return new WageActivityV2Binding((LinearLayout) rootView, separatorVertical, loadingView,
          recyclerView, accountView, timeView);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
