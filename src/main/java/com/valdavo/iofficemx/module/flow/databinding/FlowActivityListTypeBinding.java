/*
 * Binds a layout whose root is a FrameLayout and exposes that same view as both the root and the
 * content container. The one-argument inflate inflates with no parent. The three-argument form
 * inflates detached, adds the view to the parent if asked, and then binds it.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdavo.iofficemx.module.flow.R;

import java.util.Objects;

public final class FlowActivityListTypeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout contentLayout;

    public FlowActivityListTypeBinding(@NonNull FrameLayout rootLayout,
            @NonNull FrameLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FlowActivityListTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlowActivityListTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.flow_activity_list_type, parent, false);
        // Attaching needs a non-null parent; the inflation itself never attaches.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FlowActivityListTypeBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView before any cast is
        // attempted.
        Objects.requireNonNull(rootView, "rootView");

        // No child lookup happens: the content layout is the root itself, so both fields refer to
        // one view.
        FrameLayout contentLayout = (FrameLayout) rootView;
        return new FlowActivityListTypeBinding((FrameLayout) rootView, contentLayout);
    }
}
