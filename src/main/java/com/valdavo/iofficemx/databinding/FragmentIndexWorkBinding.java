/*
 * Binds the fragment_index_work layout, whose root must be a RelativeLayout, to a RecyclerView and
 * a LoadingView found by ID. inflate builds the tree without attaching it, adds it to the parent
 * only when asked, and passes it to bind. bind throws on the first ID it cannot find.
 */
package com.valdavo.iofficemx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.rongcloud.sealmeeting.R;

import com.valdavo.iofficemx.common.widget.LoadingView;

// Layout: fragment_index_work.xml
public final class FragmentIndexWorkBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Filled by bind with the same root view as rootLayout, not by a separate lookup.
     */
    @NonNull
    public final RelativeLayout layoutCopy;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LoadingView loadingView;

    public FragmentIndexWorkBinding(@NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout layoutCopy, @NonNull RecyclerView recyclerView,
            @NonNull LoadingView loadingView) {
        this.rootLayout = rootLayout;
        this.layoutCopy = layoutCopy;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentIndexWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Written out in full because the imported R is the sealmeeting class, not the app's own.
        View root = inflater.inflate(com.valdavo.iofficemx.R.layout.fragment_index_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIndexWorkBinding bind(@NonNull View rootView) {
        // Cast first, so a root that is not a RelativeLayout throws ClassCastException before
        // either lookup runs.
        RelativeLayout rootLayout = (RelativeLayout) rootView;

        int id;
        // recyclerView is checked before loadingView, so when both are missing the message names
        // the recycler view's ID.
        missingId: {
            // Both IDs come from the imported sealmeeting R class, not from
            // com.valdavo.iofficemx.R.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // The root is passed twice, as rootLayout and as layoutCopy.
            return new FragmentIndexWorkBinding(rootLayout, rootLayout, recyclerView, loadingView);
        }
        // Turns the failed ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
