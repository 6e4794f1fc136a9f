/*
 * Binds the fragment_setting layout, whose root must be a ScrollView, to a RecyclerView and the
 * RelativeLayout with ID section_security_out. inflate builds the tree unattached, optionally adds
 * it to the parent and passes it to bind. bind throws on the first ID it cannot find.
 */
package com.valdavo.iofficemx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.rongcloud.sealmeeting.R;

// Layout: fragment_setting.xml
public final class FragmentSettingBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ScrollView only after both lookups succeed; getRoot returns
     * it.
     */
    @NonNull
    public final ScrollView rootScroll;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout sectionSecurityOut;

    public FragmentSettingBinding(@NonNull ScrollView rootScroll,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout sectionSecurityOut) {
        this.rootScroll = rootScroll;
        this.recyclerView = recyclerView;
        this.sectionSecurityOut = sectionSecurityOut;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootScroll;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout comes from the app's R class, written in full because the imported R belongs
        // to sealmeeting.
        View root = inflater.inflate(com.valdavo.iofficemx.R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The recycler view's ID is from the imported sealmeeting R class, while the next one
            // is written out from the app's own R, so each view must carry the ID from its
            // matching class.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.valdavo.iofficemx.R.id.section_security_out;
            RelativeLayout sectionSecurityOut = ViewBindings.findChildViewById(rootView, id);
            if (sectionSecurityOut == null) {
                break missingId;
            }

            // Reached only when both views were found; a root that is not a ScrollView throws
            // ClassCastException here.
            return new FragmentSettingBinding((ScrollView) rootView, recyclerView,
                    sectionSecurityOut);
        }
        // id still holds the ID whose lookup failed; getResourceName turns it into the name used
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
