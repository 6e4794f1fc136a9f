/*
 * Wraps a table cell layout: a FrameLayout root holding one TextView. Both inflate overloads end
 * in bind, which finds the text view by id or throws a NullPointerException whose message names
 * the missing id.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.common.R;

public final class CommomScrollExcelFormBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView textView;

    public CommomScrollExcelFormBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommomScrollExcelFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the returned root has no parent until a caller adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommomScrollExcelFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that bind receives the cell's root; the optional attach happens on
        // the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.commom_scroll_excel_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommomScrollExcelFormBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the throw below, with id still holding the id of the text
        // view.
        missingId: {
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new CommomScrollExcelFormBinding((FrameLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
