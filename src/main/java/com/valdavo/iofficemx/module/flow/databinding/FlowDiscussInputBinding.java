/*
 * Binds the flow_discuss_input layout, a LinearLayout holding close and send buttons and an
 * EditText. inflate creates the view tree and hands it to bind, which looks up each child by id
 * and builds the binding. A missing child makes bind throw an exception that names it.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.valdavo.iofficemx.module.flow.R;

/**
 * A view containing a <code>LinearLayout</code> root element and a set of utility methods for
 * binding its views in an {@link android.app.Activity}, or inflating a layout into a
 * {@link ViewGroup} and binding its views.
 */
public final class FlowDiscussInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RoundTextView closeButton;

  @NonNull
  public final RoundTextView sendButton;

  @NonNull
  public final EditText editText;

  public FlowDiscussInputBinding(@NonNull LinearLayout root,
      @NonNull RoundTextView closeButton, @NonNull RoundTextView sendButton,
      @NonNull EditText editText) {
    this.root = root;
    this.closeButton = closeButton;
    this.sendButton = sendButton;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FlowDiscussInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so it still gets the parent's layout params, and is
    // added explicitly below. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.flow_discuss_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowDiscussInputBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view, checked in the order btnClose, btnSend, editText.
    missingId: {
      id = R.id.btnClose;
      RoundTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnSend;
      RoundTextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FlowDiscussInputBinding((LinearLayout) rootView, closeButton, sendButton,
          editText);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
