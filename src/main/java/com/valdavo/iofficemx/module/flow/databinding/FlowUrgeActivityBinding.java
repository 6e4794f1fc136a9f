/*
 * Binds the flow_urge_activity layout: a LinearLayout with three KeyValueWidget rows, a multi-line
 * remark input and a confirm button. Either inflate overload creates the view tree and passes it
 * to bind, which resolves the five children by id. The first missing child ends binding with an
 * exception naming it.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.common.widget.form.component.ButtonWidget;
import com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget;
import com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget;
import com.valdavo.iofficemx.module.flow.R;

/**
 * A view containing a <code>LinearLayout</code> root element and a set of utility methods for
 * binding its views in an {@link android.app.Activity}, or inflating a layout into a
 * {@link ViewGroup} and binding its views.
 */
public final class FlowUrgeActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ButtonWidget btnConfirm;

  @NonNull
  public final MultiLineInputWidget inputRemark;

  /**
   * kvEmail, kvRemind and kvSMS share one widget type and differ only by the id they were found
   * with.
   */
  @NonNull
  public final KeyValueWidget kvEmail;

  @NonNull
  public final KeyValueWidget kvRemind;

  @NonNull
  public final KeyValueWidget kvSMS;

  public FlowUrgeActivityBinding(@NonNull LinearLayout root, @NonNull ButtonWidget btnConfirm,
      @NonNull MultiLineInputWidget inputRemark, @NonNull KeyValueWidget kvEmail,
      @NonNull KeyValueWidget kvRemind, @NonNull KeyValueWidget kvSMS) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.inputRemark = inputRemark;
    this.kvEmail = kvEmail;
    this.kvRemind = kvRemind;
    this.kvSMS = kvSMS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FlowUrgeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached, which suits
    // setContentView in an activity.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowUrgeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params while attaching stays
    // optional; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.flow_urge_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowUrgeActivityBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Each id is stored before its lookup so a break leaves id on the first missing view, checked
    // in the order btnConfirm, inputRemark, kvEmail, kvRemind, kvSMS.
    missingId: {
      id = R.id.btnConfirm;
      ButtonWidget btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.inputRemark;
      MultiLineInputWidget inputRemark = ViewBindings.findChildViewById(rootView, id);
      if (inputRemark == null) {
        break missingId;
      }

      id = R.id.kvEmail;
      KeyValueWidget kvEmail = ViewBindings.findChildViewById(rootView, id);
      if (kvEmail == null) {
        break missingId;
      }

      id = R.id.kvRemind;
      KeyValueWidget kvRemind = ViewBindings.findChildViewById(rootView, id);
      if (kvRemind == null) {
        break missingId;
      }

      id = R.id.kvSMS;
      KeyValueWidget kvSMS = ViewBindings.findChildViewById(rootView, id);
      if (kvSMS == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FlowUrgeActivityBinding((LinearLayout) rootView, btnConfirm, inputRemark, kvEmail,
          kvRemind, kvSMS);
    }
    // The resource name converts the numeric id into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
