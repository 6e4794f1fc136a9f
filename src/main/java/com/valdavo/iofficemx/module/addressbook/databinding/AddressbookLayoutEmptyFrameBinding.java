/*
 * Exposes a FrameLayout through the ViewBinding interface. getRoot returns the public, non-final
 * rootView field as it currently stands.
 */
package com.valdavo.iofficemx.module.addressbook.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 默认空视图占位
 */
public final class AddressbookLayoutEmptyFrameBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
