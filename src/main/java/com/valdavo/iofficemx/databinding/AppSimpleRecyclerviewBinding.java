/*
 * A ViewBinding whose root is the RelativeLayout in its public rootLayout field, returned as is by
 * getRoot.
 */
package com.valdavo.iofficemx.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppSimpleRecyclerviewBinding implements ViewBinding {

    @NonNull
    public RelativeLayout rootLayout;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
