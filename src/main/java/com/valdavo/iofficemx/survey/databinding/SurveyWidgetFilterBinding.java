/*
 * Exposes a LinearLayout as the root of a view binding by returning the rootView field from
 * getRoot.
 */
package com.valdavo.iofficemx.survey.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SurveyWidgetFilterBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
