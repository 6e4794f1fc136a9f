/*
 * Binds four child views under a RelativeLayout root: a cancel button, a file type icon, a numeric
 * progress bar and a file name text. inflate creates the layout and passes its root to bind. bind
 * looks up each child by id and either builds the binding or throws, naming the first view it
 * could not find.
 */
package com.valdavo.iofficemx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.valdavo.iofficemx.R;
import com.valdavo.widgets.progressbar.NumberProgressBar;

public final class CommonDownloadDialogBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RoundTextView cancelButton;

    @NonNull
    public final ImageView fileTypeIcon;

    @NonNull
    public final NumberProgressBar progressBar;

    @NonNull
    public final TextView fileNameView;

    public CommonDownloadDialogBinding(@NonNull RelativeLayout rootLayout,
            @NonNull RoundTextView cancelButton, @NonNull ImageView fileTypeIcon,
            @NonNull NumberProgressBar progressBar, @NonNull TextView fileNameView) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.fileTypeIcon = fileTypeIcon;
        this.progressBar = progressBar;
        this.fileNameView = fileNameView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CommonDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding the root by hand makes the returned view the
        // inflated layout itself rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.common_download_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonDownloadDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step records the id before searching, so when a lookup returns null the break
        // leaves id naming exactly that view for the message below.
        missingId: {
            id = R.id.btnCancel;
            RoundTextView cancelButton = (RoundTextView) ViewBindings.findChildViewById(rootView, R.id.btnCancel);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.ivFileType;
            ImageView fileTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivFileType);
            if (fileTypeIcon == null) {
                break missingId;
            }

            id = R.id.npbProgress;
            NumberProgressBar progressBar = (NumberProgressBar) ViewBindings.findChildViewById(rootView, R.id.npbProgress);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvFileName;
            TextView fileNameView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvFileName);
            if (fileNameView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so binding a view whose root is another type
            // fails here with a ClassCastException.
            return new CommonDownloadDialogBinding((RelativeLayout) rootView, cancelButton,
                    fileTypeIcon, progressBar, fileNameView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its readable
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
