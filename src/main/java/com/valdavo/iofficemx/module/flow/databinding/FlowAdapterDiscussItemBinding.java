/*
 * Holds typed references to a discussion row: a LinearLayout root with content, name and time text
 * views. inflate creates the row detached, adds it to the parent when asked, and passes it to
 * bind. bind resolves the three children by id and throws on the first one not found.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.module.flow.R;

public final class FlowAdapterDiscussItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView timeView;

    public FlowAdapterDiscussItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView contentView, @NonNull TextView nameView, @NonNull TextView timeView) {
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.nameView = nameView;
        this.timeView = timeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FlowAdapterDiscussItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflation from attaching, so the addView below is the only
        // attachment, and it needs a non-null parent.
        View view = inflater.inflate(R.layout.flow_adapter_discuss_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FlowAdapterDiscussItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order content, name, time; id is updated before each one, so a break
        // reports the one that failed.
        missingId: {
            id = R.id.tvContent;
            TextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout on the assumption that the layout's top view is
            // one.
            return new FlowAdapterDiscussItemBinding((LinearLayout) rootView, contentView, nameView,
                    timeView);
        }
        // A missing view becomes a NullPointerException naming the resource of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
