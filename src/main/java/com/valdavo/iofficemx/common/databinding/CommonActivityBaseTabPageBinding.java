/*
 * Exposes a CoordinatorLayout root through getRoot, which returns the public, non-final rootView
 * field; the field is null until someone assigns it.
 */
package com.valdavo.iofficemx.common.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CommonActivityBaseTabPageBinding implements ViewBinding {
    @NonNull
    public CoordinatorLayout rootView;

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
