/*
 * Binds the organize-contact layout, a LinearLayout root holding a FrameLayout container and a
 * HorizontalNavigator top bar, to typed fields. Both inflate methods end in bind, and bind can
 * also be called on an already inflated view. bind looks up each child by id and builds the
 * binding only when every one is found; otherwise it throws, naming the first missing id.
 */
package com.valdavo.iofficemx.module.addressbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.module.addressbook.R;
import com.valdavo.widgets.navigator.HorizontalNavigator;

public final class AddressbookActivityOrganizeContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HorizontalNavigator topBar;

  public AddressbookActivityOrganizeContactBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull HorizontalNavigator topBar) {
    this.rootView = rootView;
    this.container = container;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressbookActivityOrganizeContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root takes no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressbookActivityOrganizeContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so any attaching happens only through the addView below;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.addressbook_activity_organize_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressbookActivityOrganizeContactBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still holding the id that failed, which skips the
    // return and falls through to the throw.
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.topBar;
      HorizontalNavigator topBar = (HorizontalNavigator) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new AddressbookActivityOrganizeContactBinding((LinearLayout) rootView, container,
          topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
