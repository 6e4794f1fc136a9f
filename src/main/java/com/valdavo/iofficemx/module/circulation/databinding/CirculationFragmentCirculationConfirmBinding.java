/*
 * Holds direct references to the root LinearLayout, the cancel and submit buttons and the text
 * field of the circulation confirm layout. inflate builds the view tree and passes it to bind.
 * bind looks up each required child by id and throws if one is absent, so a returned binding
 * always has all four references set.
 */
package com.valdavo.iofficemx.module.circulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.valdavo.iofficemx.module.circulation.R;

/**
 * A view binding for resource {@code R.layout.circulation_fragment_circulation_confirm},
 * a {@link ViewBinding} which holds references to views contained in the XML file.
 */
public final class CirculationFragmentCirculationConfirmBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RoundTextView btnCancel;

    @NonNull
    public final RoundTextView btnSubmit;

    @NonNull
    public final EditText etContent;

    public CirculationFragmentCirculationConfirmBinding(@NonNull LinearLayout rootLayout,
                @NonNull RoundTextView btnCancel, @NonNull RoundTextView btnSubmit,
                @NonNull EditText etContent) {
        this.rootLayout = rootLayout;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CirculationFragmentCirculationConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind works on the root view itself. When attachment
        // is requested it happens next, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.circulation_fragment_circulation_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CirculationFragmentCirculationConfirmBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the id that failed. Example: if btnSubmit is missing, id is R.id.btnSubmit and the
        // message ends with its resource name.
        missingId: {
            id = R.id.btnCancel;
            RoundTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etContent;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new CirculationFragmentCirculationConfirmBinding((LinearLayout) rootView, btnCancel,
                    btnSubmit, etContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
