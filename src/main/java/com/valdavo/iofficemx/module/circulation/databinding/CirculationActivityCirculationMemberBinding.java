/*
 * Binds the circulation member screen's layout, resolving an image, an add-member row, a loading
 * view, a QuickSideBarView and an EmptyRecyclerView under one RelativeLayout root. inflate
 * produces the tree and hands it to bind. bind checks the five children in a fixed order and
 * throws on the first absent one, so on success every field is non-null.
 */
package com.valdavo.iofficemx.module.circulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.quicksidebar.QuickSideBarView;
import com.valdavo.iofficemx.common.widget.EmptyRecyclerView;
import com.valdavo.iofficemx.common.widget.LoadingView;
import com.valdavo.iofficemx.module.circulation.R;

public final class CirculationActivityCirculationMemberBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivImage;

  /**
   * A RelativeLayout child found by id, separate from the root.
   */
  @NonNull
  public final RelativeLayout loAddMember;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final QuickSideBarView quickSideBarView;

  /**
   * findChildViewById is generic, so the assignment in bind casts; if the layout declares another
   * view class for this id, ClassCastException is thrown.
   */
  @NonNull
  public final EmptyRecyclerView recyclerView;

  public CirculationActivityCirculationMemberBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivImage, @NonNull RelativeLayout loAddMember,
      @NonNull LoadingView loadingView, @NonNull QuickSideBarView quickSideBarView,
      @NonNull EmptyRecyclerView recyclerView) {
    this.root = root;
    this.ivImage = ivImage;
    this.loAddMember = loAddMember;
    this.loadingView = loadingView;
    this.quickSideBarView = quickSideBarView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CirculationActivityCirculationMemberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CirculationActivityCirculationMemberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; the explicit addView below is the only attach
    // path, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.circulation_activity_circulation_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CirculationActivityCirculationMemberBinding bind(@NonNull View rootView) {
    // Finds each required child in turn; on a miss, reports the id that was not found.
    int id;
    // Checks run in the order ivImage, loAddMember, loadingView, quickSideBarView, recyclerView.
    // If both loAddMember and recyclerView are absent, id still holds loAddMember when the block
    // is left, so only that one is reported.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.loAddMember;
      RelativeLayout loAddMember = ViewBindings.findChildViewById(rootView, id);
      if (loAddMember == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.quickSideBarView;
      QuickSideBarView quickSideBarView = ViewBindings.findChildViewById(rootView, id);
      if (quickSideBarView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EmptyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast needs a RelativeLayout root
      // element.
      return new CirculationActivityCirculationMemberBinding((RelativeLayout) rootView, ivImage,
          loAddMember, loadingView, quickSideBarView, recyclerView);
    }
    // Converts the numeric id left by the failing step into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
