/*
 * Exposes a public, assignable FrameLayout as the ViewBinding root; getRoot returns the field's
 * current value.
 */
package com.valdavo.iofficemx.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentDocTrackLocusBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootLayout;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
