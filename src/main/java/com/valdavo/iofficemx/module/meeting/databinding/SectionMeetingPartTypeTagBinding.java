/*
 * Wraps a frame-layout tag view that holds one text view. inflate builds it from the
 * section_meeting_part_type_tag layout, and bind checks that the text view is present before
 * building the wrapper.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.module.meeting.R;

public final class SectionMeetingPartTypeTagBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView textView;

    public SectionMeetingPartTypeTagBinding(@NonNull FrameLayout rootLayout,
        @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SectionMeetingPartTypeTagBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then adding the view by hand keeps root as the inflated
        // view rather than the parent. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.section_meeting_part_type_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionMeetingPartTypeTagBinding bind(@NonNull View rootView) {
        // If the child is absent, this throws a NullPointerException naming the textView id. The
        // root must be a FrameLayout for the cast below.
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.textView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new SectionMeetingPartTypeTagBinding((FrameLayout) rootView, textView);
    }
}
