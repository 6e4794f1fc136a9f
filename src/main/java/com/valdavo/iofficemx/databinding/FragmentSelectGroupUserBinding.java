/*
 * Exposes a public, assignable RelativeLayout as the ViewBinding root; getRoot simply returns the
 * field's current value.
 */
package com.valdavo.iofficemx.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentSelectGroupUserBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootLayout;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
