/*
 * View binding holder for a simple recycler view layout. It exposes only its root RelativeLayout,
 * and getRoot returns null until rootView is assigned.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MeetingSimpleRecyclerviewBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
