/*
 * Gives typed access to the knowledge_activity_index layout: a FrameLayout root holding a
 * FrameLayout container, a FloatingActionButton and a HorizontalNavigator. The inflate overloads
 * create the view tree and pass it to bind. bind resolves each child by id and either returns a
 * binding with final fields or throws when one is missing.
 */
package com.valdavo.iofficemx.module.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valdavo.iofficemx.module.knowledge.R;
import com.valdavo.widgets.navigator.HorizontalNavigator;

public final class KnowledgeActivityIndexBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final HorizontalNavigator topBar;

  public KnowledgeActivityIndexBinding(@NonNull FrameLayout rootView,
                                       @NonNull FrameLayout container, @NonNull FloatingActionButton fab,
                                       @NonNull HorizontalNavigator topBar) {
    this.rootView = rootView;
    this.container = container;
    this.fab = fab;
    this.topBar = topBar;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new view gets no layout parameters from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by addView only on request, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.knowledge_activity_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeActivityIndexBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The lookup order is container, fab, topBar. For example, a layout without fab finds
    // container first, then breaks with id set to R.id.fab.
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
      id = R.id.topBar;
      HorizontalNavigator topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new KnowledgeActivityIndexBinding((FrameLayout) rootView, container, fab, topBar);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
