/*
 * Holds the views of an input layout: two round text buttons and an edit text under a LinearLayout
 * root. inflate builds the view tree from the layout and passes it to bind. bind looks up each
 * child by id and throws a NullPointerException naming the first id it cannot find. The
 * constructor only stores the views.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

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
import com.valdavo.iofficemx.module.meeting.R;

public final class MeetingVocationInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundTextView btnClose;

    @NonNull
    public final RoundTextView btnSend;

    @NonNull
    public final EditText editText;

    public MeetingVocationInputBinding(@NonNull LinearLayout rootView,
        @NonNull RoundTextView btnClose, @NonNull RoundTextView btnSend,
        @NonNull EditText editText) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSend = btnSend;
        this.editText = editText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeetingVocationInputBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added afterwards, so bind always receives the
        // layout's own root. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.meeting_vocation_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeetingVocationInputBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of the labelled block with id still holding the id being
        // sought. For example, if btnSend is absent, the message names btnSend's resource name.
        missingId: {
            id = R.id.btnClose;
            RoundTextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnSend;
            RoundTextView btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new MeetingVocationInputBinding((LinearLayout) rootView, btnClose, btnSend,
                editText);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
