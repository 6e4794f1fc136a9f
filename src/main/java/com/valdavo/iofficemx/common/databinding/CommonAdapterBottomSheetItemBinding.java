/*
 * Exposes a LinearLayout root through getRoot, which returns the public, non-final rootView field;
 * the field is null until someone assigns it.
 */
package com.valdavo.iofficemx.common.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonAdapterBottomSheetItemBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
