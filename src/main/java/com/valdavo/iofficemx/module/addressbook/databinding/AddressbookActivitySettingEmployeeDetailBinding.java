/*
 * Binds the employee-detail layout, whose root is a CoordinatorLayout, to thirteen typed child
 * views: a favourite button, a centre view, an avatar, four LinearLayouts, a header, a recycler
 * view, a toolbar and three texts. Both inflate methods end in bind. bind looks up the children in
 * a fixed order and either returns a fully populated binding or throws. Every field is final and
 * marked non-null, so once a binding exists, holders can use its views without null checks.
 */
package com.valdavo.iofficemx.module.addressbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.common.widget.EmptyRecyclerView;
import com.valdavo.iofficemx.module.addressbook.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AddressbookActivitySettingEmployeeDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageButton favorButton;

  /**
   * Looked up without a cast, so a view of any type that carries the center id is accepted.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final RoundedImageView avatarView;

  @NonNull
  public final LinearLayout addCirculationLayout;

  @NonNull
  public final LinearLayout addScheduleLayout;

  @NonNull
  public final LinearLayout functionLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout phoneCallLayout;

  @NonNull
  public final EmptyRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView positionView;

  @NonNull
  public final TextView positionPathView;

  /**
   * Stores the views as given without checking them, so callers other than bind must supply
   * non-null views themselves.
   */
  public AddressbookActivitySettingEmployeeDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageButton favorButton, @NonNull View centerView,
      @NonNull RoundedImageView avatarView, @NonNull LinearLayout addCirculationLayout,
      @NonNull LinearLayout addScheduleLayout, @NonNull LinearLayout functionLayout,
      @NonNull RelativeLayout headerLayout, @NonNull LinearLayout phoneCallLayout,
      @NonNull EmptyRecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView nameView, @NonNull TextView positionView,
      @NonNull TextView positionPathView) {
    this.rootView = rootView;
    this.favorButton = favorButton;
    this.centerView = centerView;
    this.avatarView = avatarView;
    this.addCirculationLayout = addCirculationLayout;
    this.addScheduleLayout = addScheduleLayout;
    this.functionLayout = functionLayout;
    this.headerLayout = headerLayout;
    this.phoneCallLayout = phoneCallLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.nameView = nameView;
    this.positionView = positionView;
    this.positionPathView = positionPathView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressbookActivitySettingEmployeeDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // one, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressbookActivitySettingEmployeeDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching is left to the addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.addressbook_activity_setting_employee_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressbookActivitySettingEmployeeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view; if both btnFavor and tvName
    // were absent, the exception would name btnFavor.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id that was
      // not found.
      id = R.id.btnFavor;
      // findChildViewById returns null for an absent id; a view that has the right id but a
      // different type fails this cast with ClassCastException instead.
      AppCompatImageButton favorButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (favorButton == null) {
        break missingId;
      }

      id = R.id.center;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView avatarView = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.loAddCirculation;
      LinearLayout addCirculationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addCirculationLayout == null) {
        break missingId;
      }

      id = R.id.loAddSchedule;
      LinearLayout addScheduleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addScheduleLayout == null) {
        break missingId;
      }

      id = R.id.loFunction;
      LinearLayout functionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.loHeader;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.loPhoneCall;
      LinearLayout phoneCallLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneCallLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The view under this id must be the module's EmptyRecyclerView, not a plain RecyclerView,
      // for this cast to succeed.
      EmptyRecyclerView recyclerView = (EmptyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView positionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.tvPositionPath;
      TextView positionPathView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionPathView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must be a CoordinatorLayout for
      // this cast to hold.
      return new AddressbookActivitySettingEmployeeDetailBinding((CoordinatorLayout) rootView,
          favorButton, centerView, avatarView, addCirculationLayout, addScheduleLayout,
          functionLayout, headerLayout, phoneCallLayout, recyclerView, toolbar, nameView,
          positionView, positionPathView);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException instead of a null return, so callers never
    // receive a partly bound result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
