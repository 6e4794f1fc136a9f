/*
 * View binding for a form layout with name, phone, position and unit inputs and with edit and
 * delete buttons. inflate loads the layout and hands its root to bind. bind looks up each of the
 * six child views by id and builds the binding, and it fails with the name of the first id it
 * cannot find.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.common.widget.form.component.ButtonWidget;
import com.valdavo.iofficemx.common.widget.form.component.SingleLineInputWidget;
import com.valdavo.iofficemx.module.meeting.R;

public final class ActivityMtOtherPeopleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ButtonWidget deleteButton;

  @NonNull
  public final ButtonWidget editButton;

  @NonNull
  public final SingleLineInputWidget nameInput;

  @NonNull
  public final SingleLineInputWidget phoneInput;

  @NonNull
  public final SingleLineInputWidget positionInput;

  @NonNull
  public final SingleLineInputWidget unitInput;

  public ActivityMtOtherPeopleBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonWidget deleteButton, @NonNull ButtonWidget editButton,
      @NonNull SingleLineInputWidget nameInput, @NonNull SingleLineInputWidget phoneInput,
      @NonNull SingleLineInputWidget positionInput, @NonNull SingleLineInputWidget unitInput) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.positionInput = positionInput;
    this.unitInput = unitInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMtOtherPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMtOtherPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that the root can be bound before it is
    // added. When attaching, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_mt_other_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMtOtherPeopleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left with break as soon as one lookup returns null, and id then still
    // holds the id that was not found.
    missingId: {
      id = R.id.btnDeleteWidget;
      ButtonWidget deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.btnEditWidget;
      ButtonWidget editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.nameWidget;
      SingleLineInputWidget nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phoneWidget;
      SingleLineInputWidget phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.positionWidget;
      SingleLineInputWidget positionInput = ViewBindings.findChildViewById(rootView, id);
      if (positionInput == null) {
        break missingId;
      }

      id = R.id.unitWidget;
      SingleLineInputWidget unitInput = ViewBindings.findChildViewById(rootView, id);
      if (unitInput == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new ActivityMtOtherPeopleBinding((FrameLayout) rootView, deleteButton, editButton,
          nameInput, phoneInput, positionInput, unitInput);
    }
    // For example, a layout that lacks the phone input fails with the resource name of
    // phoneWidget, reported as a NullPointerException; the lookups after it are not attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
