/*
 * Exposes a LinearLayout as the binding root; the public, non-final field must be assigned before
 * getRoot is called.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogAlmetixPensettingBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
