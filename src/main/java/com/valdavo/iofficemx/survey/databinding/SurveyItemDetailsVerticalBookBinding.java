/*
 * View binding whose only content is the FrameLayout in rootLayout, which getRoot returns as the
 * root view.
 */
package com.valdavo.iofficemx.survey.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SurveyItemDetailsVerticalBookBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootLayout;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

}
