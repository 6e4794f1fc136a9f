/*
 * Gives typed access to the knowledge_info_item layout: a LinearLayout root holding two plain
 * Views and two TextViews. The inflate overloads build the view tree and hand it to bind. bind
 * resolves each child by id and returns a binding with final fields, or throws naming the first
 * child it could not find.
 */
package com.valdavo.iofficemx.module.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.module.knowledge.R;

public final class KnowledgeInfoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View lastLine;

  @NonNull
  public final View middleLine;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  public KnowledgeInfoItemBinding(@NonNull LinearLayout rootView, @NonNull View lastLine,
                                  @NonNull View middleLine, @NonNull TextView titleTextView,
                                  @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.lastLine = lastLine;
    this.middleLine = middleLine;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the row is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeInfoItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root itself. The parent is used
    // only for layout parameters and, on request, for addView.
    View root = inflater.inflate(R.layout.knowledge_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeInfoItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The lookup order is lastLine, middleLine, titleTextView, valueTextView. For example, if only
    // valueTextView is missing, the first three lookups succeed and the break leaves id at
    // R.id.valueTextView.
    missingId: {
      id = R.id.lastLine;
      View lastLine = ViewBindings.findChildViewById(rootView, id);
      if (lastLine == null) {
        break missingId;
      }
      id = R.id.middleLine;
      View middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new KnowledgeInfoItemBinding((LinearLayout) rootView, lastLine, middleLine,
        titleTextView, valueTextView);
    }
    // getResourceName converts the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
