/*
 * Wraps a table row whose root view is itself the row. bind exposes the same LinearLayout as both
 * rootView and rowView and performs no child lookups. inflate creates the row detached, attaches
 * it if asked, and then binds it.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdavo.iofficemx.common.R;

public final class CommomScrollExcelRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout rowView;

    public CommomScrollExcelRowBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rowView) {
        this.rootView = rootView;
        this.rowView = rowView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommomScrollExcelRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.commom_scroll_excel_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommomScrollExcelRowBinding bind(@NonNull View rootView) {
        // Despite @NonNull, a null root is rejected here with the message "rootView" rather than
        // producing a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The row and the root are one view, so nothing is searched; a root that is not a
        // LinearLayout throws ClassCastException.
        LinearLayout rowView = (LinearLayout) rootView;

        return new CommomScrollExcelRowBinding((LinearLayout) rootView, rowView);
    }
}
