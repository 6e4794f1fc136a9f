/*
 * Exposes a LinearLayout as a view binding root; getRoot returns the public, non-final rootView
 * field as it stands when called.
 */
package com.valdavo.iofficemx.survey.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SurveyActivityBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
