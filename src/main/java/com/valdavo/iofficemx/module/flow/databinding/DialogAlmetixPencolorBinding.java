/*
 * Exposes a RelativeLayout as the binding root; the public, non-final field must be assigned
 * before getRoot is called.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogAlmetixPencolorBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootLayout;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
