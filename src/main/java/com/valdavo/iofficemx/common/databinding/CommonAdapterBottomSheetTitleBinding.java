/*
 * Exposes a LinearLayout root through getRoot, which returns the assignable rootView field; the
 * field holds null until a caller sets it.
 */
package com.valdavo.iofficemx.common.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonAdapterBottomSheetTitleBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
