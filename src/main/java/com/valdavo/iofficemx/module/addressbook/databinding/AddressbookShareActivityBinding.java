/*
 * Binds the views of the addressbook_share_activity layout: bind looks up three required children
 * of a ConstraintLayout root by id and wraps them, with the root, in a holder whose fields are
 * final. Both inflate overloads inflate the layout and then hand the root to bind. Callers then
 * read the public fields or getRoot instead of searching the view tree themselves.
 */
package com.valdavo.iofficemx.module.addressbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.module.addressbook.R;
import com.valdavo.widgets.navigator.HorizontalNavigator;

public final class AddressbookShareActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View addressbookView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HorizontalNavigator topBar;

  public AddressbookShareActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addressbookView, @NonNull FrameLayout container,
      @NonNull HorizontalNavigator topBar) {
    this.rootView = rootView;
    this.addressbookView = addressbookView;
    this.container = container;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressbookShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressbookShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by hand below, so bind always receives the
    // inflated root itself. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.addressbook_share_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressbookShareActivityBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so when the labeled block is left early the error message names
    // the first child that was not found.
    int id;
    missingId: {
      id = R.id.addressbook_view;
      View addressbookView = ViewBindings.findChildViewById(rootView, id);
      if (addressbookView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.topBar;
      HorizontalNavigator topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AddressbookShareActivityBinding((ConstraintLayout) rootView, addressbookView,
          container, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
