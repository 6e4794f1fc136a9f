/*
 * Holds typed references to the views of the activity_select_emp layout, rooted in a
 * RelativeLayout. inflate builds the layout and hands its root to bind, which looks up each
 * required child by id and returns a binding only when all six are found; otherwise it throws with
 * the resource name of the first id that was missing.
 */
package com.valdavo.iofficemx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.common.widget.EmptyRecyclerView;
import com.valdavo.iofficemx.common.widget.LoadingView;
import com.valdavo.iofficemx.common.widget.searchbar.SearchBarView;
import com.valdavo.widgets.navigator.HorizontalNavigator;

public final class ActivitySelectEmpBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final HorizontalNavigator navigator;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final EmptyRecyclerView recyclerView;

    @NonNull
    public final SearchBarView searchBar;

    @NonNull
    public final View separator;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stores the references as given; bind is the path that guarantees they are non-null.
     */
    public ActivitySelectEmpBinding(@NonNull RelativeLayout rootView,
                                     @NonNull HorizontalNavigator navigator,
                                     @NonNull LoadingView loadingView,
                                     @NonNull EmptyRecyclerView recyclerView,
                                     @NonNull SearchBarView searchBar,
                                     @NonNull View separator,
                                     @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.navigator = navigator;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
        this.separator = separator;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectEmpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout's own root, which
        // bind casts to RelativeLayout; attaching is then done by hand.
        View root = inflater.inflate(R.layout.activity_select_emp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectEmpBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds the id that was
        // not found, so the error below names it.
        missingId: {
            id = R.id.horizontalNavigator;
            HorizontalNavigator navigator = ViewBindings.findChildViewById(rootView, id);
            if (navigator == null) {
                break missingId;
            }

            // The ids for this lookup and the next come from another package's R class, not this
            // app's.
            id = cn.rongcloud.sealmeeting.R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = cn.rongcloud.sealmeeting.R.id.recyclerView;
            EmptyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.searchBar;
            SearchBarView searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast requires the layout's root to
            // be a RelativeLayout.
            return new ActivitySelectEmpBinding((RelativeLayout) rootView, navigator, loadingView,
                    recyclerView, searchBar, separator, swipeRefreshLayout);
        }
        // E.g. a missing searchBar gives the message text followed by the full resource name of
        // R.id.searchBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
