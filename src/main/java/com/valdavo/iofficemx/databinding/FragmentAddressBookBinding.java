/*
 * Gives typed access to the views of the fragment_address_book layout. inflate builds the view
 * tree without attaching it, adds it to the parent on request, and hands the root to bind. bind
 * looks up thirteen required child views in a fixed order and stops at the first one that is
 * absent, throwing with that view's resource name. The root itself is not looked up but cast, so
 * the layout's top-level element must be a LinearLayout. Once built, the binding only holds
 * references and never changes a view.
 */
package com.valdavo.iofficemx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.R;

// Layout: fragment_address_book.xml
public final class FragmentAddressBookBinding implements ViewBinding {
    /**
     * The layout's top-level view as given to bind, cast rather than found by ID; getRoot returns
     * it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView addressBookName;
    @NonNull
    public final TextView addressBookNameShare;
    @NonNull
    public final ConstraintLayout item2Layout;
    @NonNull
    public final LinearLayout loAll;
    @NonNull
    public final LinearLayout loMyCollection;
    @NonNull
    public final LinearLayout loMyDepartment;
    @NonNull
    public final LinearLayout loMyOrganize;
    @NonNull
    public final LinearLayout loOrganizeContacts;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout shareBookLay;
    @NonNull
    public final View viewO;
    @NonNull
    public final View viewS;
    @NonNull
    public final View viewW;

    /**
     * Stores the references as given without checking them; bind rejects nulls before it calls
     * this.
     */
    public FragmentAddressBookBinding(@NonNull LinearLayout rootLayout, @NonNull TextView addressBookName,
            @NonNull TextView addressBookNameShare, @NonNull ConstraintLayout item2Layout,
            @NonNull LinearLayout loAll, @NonNull LinearLayout loMyCollection,
            @NonNull LinearLayout loMyDepartment, @NonNull LinearLayout loMyOrganize,
            @NonNull LinearLayout loOrganizeContacts, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout shareBookLay,
            @NonNull View viewO, @NonNull View viewS, @NonNull View viewW) {
        this.rootLayout = rootLayout;
        this.addressBookName = addressBookName;
        this.addressBookNameShare = addressBookNameShare;
        this.item2Layout = item2Layout;
        this.loAll = loAll;
        this.loMyCollection = loMyCollection;
        this.loMyDepartment = loMyDepartment;
        this.loMyOrganize = loMyOrganize;
        this.loOrganizeContacts = loOrganizeContacts;
        this.recyclerView = recyclerView;
        this.shareBookLay = shareBookLay;
        this.viewO = viewO;
        this.viewS = viewS;
        this.viewW = viewW;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so that the returned view is the layout's own root,
        // which bind casts to LinearLayout; with true, inflate would return parent instead.
        View root = inflater.inflate(R.layout.fragment_address_book, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddressBookBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still holds the ID that was not found.
        int id;
        // Any failed lookup breaks out of this block to the throw below; only a run where all
        // thirteen lookups succeed reaches the return.
        missingId: {
            id = R.id.addressBookName;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // has this ID; a view of another type fails with ClassCastException at this
            // assignment.
            TextView addressBookName = ViewBindings.findChildViewById(rootView, id);
            if (addressBookName == null) {
                break missingId;
            }

            id = R.id.addressBookNameShare;
            TextView addressBookNameShare = ViewBindings.findChildViewById(rootView, id);
            if (addressBookNameShare == null) {
                break missingId;
            }

            id = R.id.item2Layout;
            ConstraintLayout item2Layout = ViewBindings.findChildViewById(rootView, id);
            if (item2Layout == null) {
                break missingId;
            }

            id = R.id.loAll;
            LinearLayout loAll = ViewBindings.findChildViewById(rootView, id);
            if (loAll == null) {
                break missingId;
            }

            id = R.id.loMyCollection;
            LinearLayout loMyCollection = ViewBindings.findChildViewById(rootView, id);
            if (loMyCollection == null) {
                break missingId;
            }

            id = R.id.loMyDepartment;
            LinearLayout loMyDepartment = ViewBindings.findChildViewById(rootView, id);
            if (loMyDepartment == null) {
                break missingId;
            }

            id = R.id.loMyOrganize;
            LinearLayout loMyOrganize = ViewBindings.findChildViewById(rootView, id);
            if (loMyOrganize == null) {
                break missingId;
            }

            id = R.id.loOrganizeContacts;
            LinearLayout loOrganizeContacts = ViewBindings.findChildViewById(rootView, id);
            if (loOrganizeContacts == null) {
                break missingId;
            }

            // This ID is read from the cn.rongcloud.sealmeeting R class, not the app's own
            // R.id. The RecyclerView in the layout must carry the ID that resolves there.
            id = cn.rongcloud.sealmeeting.R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.shareBookLay;
            LinearLayout shareBookLay = ViewBindings.findChildViewById(rootView, id);
            if (shareBookLay == null) {
                break missingId;
            }

            id = R.id.viewO;
            View viewO = ViewBindings.findChildViewById(rootView, id);
            if (viewO == null) {
                break missingId;
            }

            id = R.id.viewS;
            View viewS = ViewBindings.findChildViewById(rootView, id);
            if (viewS == null) {
                break missingId;
            }

            id = R.id.viewW;
            View viewW = ViewBindings.findChildViewById(rootView, id);
            if (viewW == null) {
                break missingId;
            }

            // Reached only when every child was found; rootView is cast here, so a root of another
            // type throws ClassCastException.
            return new FragmentAddressBookBinding((LinearLayout) rootView, addressBookName,
                    addressBookNameShare, item2Layout, loAll, loMyCollection, loMyDepartment,
                    loMyOrganize, loOrganizeContacts, recyclerView, shareBookLay, viewO, viewS,
                    viewW);
        }
        // getResourceName turns the int ID into a package:type/name string; e.g. if item2Layout is
        // found but loAll is not, id still holds R.id.loAll and the message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends in an exception rather than a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
