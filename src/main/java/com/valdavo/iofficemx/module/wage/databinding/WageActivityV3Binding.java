/*
 * Holds the views of the wage_activity_v3 layout under a root LinearLayout: three TextViews, a
 * LoadingView and a RecyclerView. inflate creates the layout detached, adds it to the parent only
 * when asked, and then passes it to bind. bind looks up the five children by id in a fixed order
 * and builds the binding only when all of them are found. Otherwise it throws NullPointerException
 * with the resource name of the first id that was not found.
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

/**
 * View binding for the V3 payslip screen: account, month range, loading state and the payslip list.
 */
public final class WageActivityV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView startDateText;

  private WageActivityV3Binding(@NonNull LinearLayout rootView, @NonNull TextView accountText, @NonNull TextView endDateText, @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView, @NonNull TextView startDateText) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.endDateText = endDateText;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.startDateText = startDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WageActivityV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WageActivityV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false and added by hand. This way root is the
    // inflated view itself; inflating with attach true would return the parent instead. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.wage_activity_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WageActivityV3Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the absent view's
    // id. Control only reaches the code after the block on failure.
    missingId: {
      id = R.id.accountText;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.endDateText;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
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

      id = R.id.startDateText;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new WageActivityV3Binding((LinearLayout) rootView, accountText, endDateText, loadingView, recyclerView, startDateText);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
