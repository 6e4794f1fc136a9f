/*
 * View binding holder for a meeting-detail action provider layout. It exposes only its root
 * LinearLayout, and getRoot returns null until rootView is assigned.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutMeetingDetailActionProviderBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
