/*
 * Binds the online file list layout. inflate builds the view tree, and bind looks up the container
 * frame and the floating button by id and wraps them with the root. bind throws a
 * NullPointerException that names the first id it cannot find, so any instance it returns holds
 * all three views.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valdavo.iofficemx.common.R;

public final class ActivityOnlineFileListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FloatingActionButton fab;

  public ActivityOnlineFileListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.container = container;
    this.fab = fab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the parent supplies its layout params; it
    // is added to the parent afterwards only when asked.
    View root = inflater.inflate(R.layout.activity_online_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineFileListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first missing view, and id then holds that view's id for
    // the error message.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout.
      return new ActivityOnlineFileListBinding((FrameLayout) rootView, container, fab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
