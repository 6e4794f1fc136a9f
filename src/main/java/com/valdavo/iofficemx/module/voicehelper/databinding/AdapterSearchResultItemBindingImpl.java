/*
 * Binds a FormattedSearchResult to a search-result row. setSearchResult stores the value and
 * raises dirty bit 0x1, and invalidateAll raises bit 0x2. executeBindings then snapshots and
 * clears those bits and, if either was set, writes the title, display time and icon resource into
 * the views. The flag word is changed only under the instance lock, while the view updates run
 * outside it.
 */
package com.valdavo.iofficemx.module.voicehelper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import voice.FormattedSearchResult;

import app.binding.BackgroundBindings;

import cn.rongcloud.sealmeeting.BR;

public class AdapterSearchResultItemBindingImpl extends AdapterSearchResultItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // all bindings start dirty
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView subtitleText;

    public AdapterSearchResultItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: slot 0 is the root layout, 1 the container, 2 the
        // title and 3 the subtitle, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AdapterSearchResultItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[2]
            );
        // executeBindings reaches bindBackground through mBindingComponent, so a component is
        // required here even though the public constructor accepts null.
        ensureBindingComponentIsNotNull(BackgroundBindings.class);
        this.container.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 in mDirtyFlags with 0x2 and schedules the first pass, so the
        // views are filled once even if no result is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the searchResult id is accepted; any other id returns false and changes nothing,
        // and a value of another type fails on the cast.
        if (BR.searchResult == variableId) {
            setSearchResult((FormattedSearchResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchResult(@Nullable FormattedSearchResult searchResult) {
        this.mSearchResult = searchResult;
        synchronized(this) {
            // OR keeps any pending 0x2, so a result set right after construction leaves the flags
            // at 0x3, and 0x3 & 0x3 is nonzero in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.searchResult);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared while holding the lock, a setter that runs during the
            // view updates below raises its bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String searchResultTitle = null;
        java.lang.String searchResultDisplayTime = null;
        voice.FormattedSearchResult searchResult = mSearchResult;
        int searchResultIconResId = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null result the defaults stand, so both texts receive null and
                // bindBackground receives icon id 0.
                if (searchResult != null) {
                    // read searchResult.title
                    searchResultTitle = searchResult.getTitle();
                    // read searchResult.displayTime
                    searchResultDisplayTime = searchResult.getDisplayTime();
                    // read searchResult.iconResId
                    searchResultIconResId = searchResult.getIconResId();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            mBindingComponent.getViewInterface().bindBackground(this.container, searchResultIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, searchResultDisplayTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, searchResultTitle);
        }
        // batch finished
    }
}
