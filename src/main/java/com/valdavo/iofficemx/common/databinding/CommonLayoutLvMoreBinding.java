/*
 * Exposes a RelativeLayout root through getRoot, which returns the public, non-final rootView
 * field, null until assigned.
 */
package com.valdavo.iofficemx.common.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonLayoutLvMoreBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
