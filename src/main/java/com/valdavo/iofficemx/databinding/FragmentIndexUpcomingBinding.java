/*
 * Binds the fragment_index_upcoming layout, whose root must be a RelativeLayout, to a RecyclerView
 * and a LoadingView found by ID. inflate builds the tree unattached, optionally adds it to the
 * parent and passes it to bind. bind throws a NullPointerException naming the first ID it cannot
 * find.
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

// Layout: fragment_index_upcoming.xml
public final class FragmentIndexUpcomingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Not looked up separately: bind passes the root for both this field and rootLayout, so the
     * two refer to the same view.
     */
    @NonNull
    public final RelativeLayout layoutCopy;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LoadingView loadingView;

    public FragmentIndexUpcomingBinding(@NonNull RelativeLayout rootLayout,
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
    public static FragmentIndexUpcomingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout comes from the app's R class, written out in full because the imported R is
        // the sealmeeting one.
        View root = inflater.inflate(com.valdavo.iofficemx.R.layout.fragment_index_upcoming, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIndexUpcomingBinding bind(@NonNull View rootView) {
        // Cast before any lookup, so a root of another type fails with ClassCastException before
        // any missing ID can be reported.
        RelativeLayout rootLayout = (RelativeLayout) rootView;

        int id;
        missingId: {
            // Both IDs in this method are read from the imported cn.rongcloud.sealmeeting R class.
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

            return new FragmentIndexUpcomingBinding(rootLayout, rootLayout, recyclerView,
                    loadingView);
        }
        // id holds whichever of the two lookups failed; getResourceName turns it into the name put
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
