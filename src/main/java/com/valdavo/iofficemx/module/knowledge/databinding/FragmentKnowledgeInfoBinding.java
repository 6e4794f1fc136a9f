/*
 * Gives typed access to the fragment_knowledge_info layout: a LinearLayout root holding three
 * ImageButtons, a LinearLayout and a ScrollView. inflate creates the view tree and passes it to
 * bind. bind looks up each child by id and returns a binding that holds them in final fields, or
 * throws when a child is absent.
 */
package com.valdavo.iofficemx.module.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.module.knowledge.R;

public final class FragmentKnowledgeInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBad;

  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final ImageButton btnGood;

  @NonNull
  public final LinearLayout loTools;

  @NonNull
  public final ScrollView scrollView;

  public FragmentKnowledgeInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBad,
                                      @NonNull ImageButton btnFavorite, @NonNull ImageButton btnGood,
                                      @NonNull LinearLayout loTools, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnBad = btnBad;
    this.btnFavorite = btnFavorite;
    this.btnGood = btnGood;
    this.loTools = loTools;
    this.scrollView = scrollView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgeInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout parameters. The
    // view is attached by addView only when attachToParent is true, and bind runs in both cases.
    View root = inflater.inflate(R.layout.fragment_knowledge_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgeInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in the order btnBad, btnFavorite, btnGood, loTools, scrollView, and id always
    // holds the id just tried. For example, if btnGood is absent, the first two lookups succeed
    // and the break leaves id at R.id.btnGood.
    missingId: {
      id = R.id.btnBad;
      ImageButton btnBad = ViewBindings.findChildViewById(rootView, id);
      if (btnBad == null) {
        break missingId;
      }
      id = R.id.btnFavorite;
      ImageButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }
      id = R.id.btnGood;
      ImageButton btnGood = ViewBindings.findChildViewById(rootView, id);
      if (btnGood == null) {
        break missingId;
      }
      id = R.id.loTools;
      LinearLayout loTools = ViewBindings.findChildViewById(rootView, id);
      if (loTools == null) {
        break missingId;
      }
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast means bind on a root that is not a LinearLayout throws ClassCastException, but
      // only after every child has been found.
      return new FragmentKnowledgeInfoBinding((LinearLayout) rootView, btnBad, btnFavorite, btnGood,
        loTools, scrollView);
    }
    // getResourceName yields the package:type/entry form, so the message names the view rather
    // than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
