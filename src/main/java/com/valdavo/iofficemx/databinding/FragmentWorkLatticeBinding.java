/*
 * Exposes a public, assignable RelativeLayout as the ViewBinding root; getRoot returns the field's
 * current value.
 */
package com.valdavo.iofficemx.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentWorkLatticeBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootLayout;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
