/*
 * Shows a TitleItem's title and subtitle in two TextViews, each with the visibility value the item
 * supplies. There are no observable fields, so changes inside an item that is already bound are
 * not picked up. Only setItem (bit 0) or invalidateAll (bit 1) make executeBindings reread all
 * four getters and apply them.
 */
package com.valdavo.iofficemx.survey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.rongcloud.sealmeeting.BR;

import app.survey.model.TitleItem;

public class SurveyItemDetailsTitleBindingImpl extends SurveyItemDetailsTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    // bit 0: item, bit 1: initial binding
    public long mDirtyFlags = -1L;

    public SurveyItemDetailsTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: container 0, title text 1 and subtitle text 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SurveyItemDetailsTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are declared, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone falls within the 0x3 mask, so the first pass fills both texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the title-item id is accepted; other ids return false.
        if (BR.titleItem == variableId) {
            setItem((TitleItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TitleItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a setItem during binding sets new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ItemTitleVisibility = 0;
        java.lang.String ItemTitle = null;
        java.lang.String ItemSubtitle = null;
        int ItemSubtitleVisibility = 0;
        TitleItem Item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no item, both texts are null and both visibilities are 0, which is
                // View.VISIBLE, so the views stay shown but empty.
                if (Item != null) {
                    // read Item.title
                    ItemTitle = Item.getTitle();
                    // read Item.titleVisibility
                    ItemTitleVisibility = Item.getTitleVisibility();
                    // read Item.subtitle
                    ItemSubtitle = Item.getSubtitle();
                    // read Item.subtitleVisibility
                    ItemSubtitleVisibility = Item.getSubtitleVisibility();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, ItemSubtitle);
            this.subtitleText.setVisibility(ItemSubtitleVisibility);
            TextViewBindingAdapter.setText(this.titleText, ItemTitle);
            this.titleText.setVisibility(ItemTitleVisibility);
        }
    }
}
