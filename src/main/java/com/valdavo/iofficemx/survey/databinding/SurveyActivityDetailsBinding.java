/*
 * Exposes a FrameLayout as a view binding root; getRoot returns the public, non-final rootView
 * field as it stands when called.
 */
package com.valdavo.iofficemx.survey.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SurveyActivityDetailsBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
