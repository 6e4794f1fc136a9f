/*
 * Gives typed access to a two-part scrolling table: a left header and list, and right headers and
 * a list, each right part inside a SyncHorizontalScrollView. inflate builds the view tree without
 * attaching it, adds it to the parent if asked, and passes the root to bind. bind looks up the six
 * child ids in a fixed order. It either wraps all of them in a new instance or throws a
 * NullPointerException naming the first id it could not find. The constructor only stores
 * references and does no lookups.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.common.R;
import com.valdavo.iofficemx.common.widget.SyncHorizontalScrollView;

public final class CommomScrollExcelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout leftFormHeader;

    @NonNull
    public final RecyclerView leftRecyclerView;

    @NonNull
    public final SyncHorizontalScrollView rightFormHeaderScroll;

    @NonNull
    public final LinearLayout rightFormHeaders;

    @NonNull
    public final SyncHorizontalScrollView rightFormScroll;

    @NonNull
    public final RecyclerView rightRecyclerView;

    public CommomScrollExcelBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout leftFormHeader, @NonNull RecyclerView leftRecyclerView,
            @NonNull SyncHorizontalScrollView rightFormHeaderScroll,
            @NonNull LinearLayout rightFormHeaders,
            @NonNull SyncHorizontalScrollView rightFormScroll,
            @NonNull RecyclerView rightRecyclerView) {
        this.rootView = rootView;
        this.leftFormHeader = leftFormHeader;
        this.leftRecyclerView = leftRecyclerView;
        this.rightFormHeaderScroll = rightFormHeaderScroll;
        this.rightFormHeaders = rightFormHeaders;
        this.rightFormScroll = rightFormScroll;
        this.rightRecyclerView = rightRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommomScrollExcelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, and
        // bind needs that root; attaching is done by hand below.
        View root = inflater.inflate(R.layout.commom_scroll_excel, parent, false);
        if (attachToParent) {
            // parent is marked @Nullable but is dereferenced here, so passing true requires a
            // non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommomScrollExcelBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id of the view that
        // was not found.
        int id;
        // Labeled block: any failed lookup breaks out to the error path below, and control reaches
        // the return only when all six views exist.
        missingId: {
            id = R.id.leftFormHeader;
            // findChildViewById searches the descendants of rootView; a null result means this id
            // is absent from the inflated tree.
            FrameLayout leftFormHeader = ViewBindings.findChildViewById(rootView, id);
            if (leftFormHeader == null) {
                break missingId;
            }

            id = R.id.leftRecyclerView;
            RecyclerView leftRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (leftRecyclerView == null) {
                break missingId;
            }

            id = R.id.rightFormHeaderScroll;
            SyncHorizontalScrollView rightFormHeaderScroll = ViewBindings.findChildViewById(rootView, id);
            if (rightFormHeaderScroll == null) {
                break missingId;
            }

            id = R.id.rightFormHeaders;
            LinearLayout rightFormHeaders = ViewBindings.findChildViewById(rootView, id);
            if (rightFormHeaders == null) {
                break missingId;
            }

            id = R.id.rightFormScroll;
            SyncHorizontalScrollView rightFormScroll = ViewBindings.findChildViewById(rootView, id);
            if (rightFormScroll == null) {
                break missingId;
            }

            id = R.id.rightRecyclerView;
            RecyclerView rightRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (rightRecyclerView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a root of any other type throws
            // ClassCastException here even when every child was found.
            return new CommomScrollExcelBinding((FrameLayout) rootView, leftFormHeader,
                    leftRecyclerView, rightFormHeaderScroll, rightFormHeaders, rightFormScroll,
                    rightRecyclerView);
        }
        // getResourceName turns the numeric id into its readable package:type/name form. For
        // example, a missing right scroll view yields a message ending in the resource name of
        // R.id.rightFormScroll.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
