/*
 * Declares the view surface for the contact-profile screen. The constructor sets five final view
 * references. Two bindable values sit alongside them: a UserProfile and a boxed editable flag.
 * Their setters are abstract, so the Impl class supplies the dirty-flag tracking. The getters
 * return whatever was last set, or null before any set.
 */
package com.valdavo.iofficemx.module.addressbook.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget;

import app.contact.UserProfile;

/**
 * 联系人档案，基础信息/详细信息
 */
public abstract class AddressbookBookDetailInfoActivityBinding extends ViewDataBinding {

    @NonNull
    public final KeyValueWidget firstWidget;
    @NonNull
    public final LinearLayout visibilityLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;

    @Bindable
    public UserProfile mBookDetail;
    /**
     * The flag is a boxed Boolean so it can be null. The Impl unboxes it with safeUnbox, which
     * turns null into false.
     */
    @Bindable
    public Boolean mEditable;

    public AddressbookBookDetailInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, KeyValueWidget firstWidget, LinearLayout visibilityLayout, TextView titleText, TextView subtitleText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstWidget = firstWidget;
        this.visibilityLayout = visibilityLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public abstract void setBookDetail(@Nullable UserProfile bookDetail);
    public abstract void setEditable(@Nullable Boolean editable);


    @Nullable
    public UserProfile getBookDetail() {
        return mBookDetail;
    }

    @Nullable
    public Boolean getEditable() {
        return mEditable;
    }
}
