/*
 * Binds one TestAccount to a row made of a root LinearLayout, a rounded avatar and a name
 * TextView. setAccount or setVariable stores the account and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2; each then requests a rebind. executeBindings later reads and clears the bits under
 * the object's lock. It pushes the account's name and background color into the views, and on a
 * full refresh it also pushes a fixed drawable. dirtyFlags is the only state these methods share.
 */
package com.valdavo.iofficemx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.db.model.TestAccount;
import com.makeramen.roundedimageview.RoundedImageView;

import app.binding.BackgroundBindings;

public class AdapterLoginTestLoginAccountBindingImpl extends AdapterLoginTestLoginAccountBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id map, mapBindings finds all three views through the
        // layout's binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView2;

    /**
     * Bit 0x1 means the account changed and bit 0x2 means a full refresh; starting at -1L sets
     * every bit until invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1L;

    public AdapterLoginTestLoginAccountBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Three slots: index 0 is the root, 1 the avatar and 2 the name TextView, as the other
        // constructor reads them.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    public AdapterLoginTestLoginAccountBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (RoundedImageView) bindings[1]);
        ensureBindingComponentIsNotNull(BackgroundBindings.class);
        this.avatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment drops a pending 0x1, which costs nothing because 0x2 already
            // triggers everything 0x1 does in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Set the updated variables
     */
    public void setAccount(@Nullable TestAccount account) {
        this.mAccount = account;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 2 is the one setVariable accepts, so both ways of setting the account notify the same
        // property.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves mAccount untouched and returns false, so the caller can tell this
        // layout has no such variable.
        if (2 == variableId) {
            setAccount((TestAccount) variable);
        }

        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Executes the data-binding's update process.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits inside the lock means a setAccount arriving mid-update
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String accountName = null;
        TestAccount account = mAccount;
        int accountBackgroundColor = 0;

        // Example: after the first bind, setAccount leaves dirtyFlags at 0x1; 0x1 & 0x3 is
        // nonzero, so name and color are read and pushed. A null account pushes a null name and
        // color 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (account != null) {
                    // read account.name
                    accountName = account.getName();
                    // read account.backgroundColor
                    accountBackgroundColor = account.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            mBindingComponent.getViewInterface().bindBackground(this.avatar, accountBackgroundColor);
            TextViewBindingAdapter.setText(this.mboundView2, accountName);
        }
        // Only a full refresh reaches this: 0x1 & 0x2 is zero, so a plain setAccount never reloads
        // the drawable.
        if ((dirtyFlags & 0x2L) != 0) {
            mBindingComponent.getImageViewInterface().bindDrawable(
                this.avatar, 
                AppCompatResources.getDrawable(avatar.getContext(), R.drawable.ic_svg_login_test_account_bg_white_24dp));
        }
    }
}
