/*
 * Wraps a linear-layout section that holds a flexbox layout and an add text view, built from an
 * existing view by looking up both children by id. bind throws a NullPointerException naming the
 * first id it could not find.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valdavo.iofficemx.module.meeting.R;

public final class SectionMeetingPartTypeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FlexboxLayout flexLayout;
    @NonNull
    public final TextView addTextView;

    public SectionMeetingPartTypeBinding(@NonNull LinearLayout rootLayout,
        @NonNull FlexboxLayout flexLayout, @NonNull TextView addTextView) {
        this.rootLayout = rootLayout;
        this.flexLayout = flexLayout;
        this.addTextView = addTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SectionMeetingPartTypeBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is left as soon as a lookup fails, and id keeps the id tried last,
        // which is the one reported. For example, if the flexbox is found but the add view is not,
        // id holds R.id.tvAdd and the message names that resource.
        missingId: {
            id = R.id.layout;
            FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexLayout == null) {
                break missingId;
            }

            id = R.id.tvAdd;
            TextView addTextView = ViewBindings.findChildViewById(rootView, id);
            if (addTextView == null) {
                break missingId;
            }

            // The given root must itself be a LinearLayout, or this cast throws.
            return new SectionMeetingPartTypeBinding((LinearLayout) rootView, flexLayout,
                addTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
