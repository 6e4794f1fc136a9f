/*
 * A ViewBinding over one LinearLayout; getRoot returns the public rootLayout field exactly as last
 * set.
 */
package com.valdavo.iofficemx.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogFingerPrintBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
