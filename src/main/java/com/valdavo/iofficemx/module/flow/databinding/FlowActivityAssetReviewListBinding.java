/*
 * Exposes a FrameLayout as the binding root; the public, non-final field must be assigned before
 * getRoot is called.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FlowActivityAssetReviewListBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootLayout;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
