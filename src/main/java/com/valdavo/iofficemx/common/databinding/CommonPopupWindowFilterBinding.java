/*
 * Exposes a RelativeLayout root through getRoot, which returns the public, non-final rootView
 * field; the field is null until someone assigns it.
 */
package com.valdavo.iofficemx.common.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonPopupWindowFilterBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
