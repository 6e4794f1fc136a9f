/*
 * Binds the fragment_dept layout: a LinearLayout root holding two selector buttons, a
 * ScrollExcelView and a week-strip container. inflate builds the view tree, attaches it if asked
 * and hands it to bind. bind looks up each child by id in a fixed order and stops at the first one
 * not found.
 */
package com.valdavo.iofficemx.module.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.common.widget.ScrollExcelView;
import com.valdavo.iofficemx.module.schedule.R;

public final class FragmentDeptBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button selectedDeptButton;

  @NonNull
  public final Button selectedYmButton;

  @NonNull
  public final ScrollExcelView excelView;

  @NonNull
  public final LinearLayout layoutWeeks;

  public FragmentDeptBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button selectedDeptButton, @NonNull Button selectedYmButton,
      @NonNull ScrollExcelView excelView, @NonNull LinearLayout layoutWeeks) {
    this.rootLayout = rootLayout;
    this.selectedDeptButton = selectedDeptButton;
    this.selectedYmButton = selectedYmButton;
    this.excelView = excelView;
    this.layoutWeeks = layoutWeeks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added afterwards. When attachToParent is true, parent must
    // be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.fragment_dept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeptBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any absent child breaks out while id still holds the id that failed, and the
    // code after the block turns that id into a resource name for the message.
    missingId: {
      id = R.id.btnSelectedDept;
      Button selectedDeptButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedDeptButton == null) {
        break missingId;
      }

      id = R.id.btnSelectedYM;
      Button selectedYmButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedYmButton == null) {
        break missingId;
      }

      id = R.id.excelView;
      ScrollExcelView excelView = ViewBindings.findChildViewById(rootView, id);
      if (excelView == null) {
        break missingId;
      }

      id = R.id.layoutWeeks;
      LinearLayout layoutWeeks = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeeks == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException.
      return new FragmentDeptBinding((LinearLayout) rootView, selectedDeptButton, selectedYmButton,
          excelView, layoutWeeks);
    }
    // Example: if excelView is absent, id holds R.id.excelView and the message ends with its
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
