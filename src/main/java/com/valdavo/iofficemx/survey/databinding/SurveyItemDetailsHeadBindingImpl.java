/*
 * Writes a SurveyVoteItem into a header. The title view gets getTitle and is hidden when that
 * title is empty; the content view gets the SpannableString from getDisplayTitle. setHead stores
 * the item, sets bit 0x1, notifies BR.head and schedules a rebind, while invalidateAll sets 0x2.
 * executeBindings swaps the flags out under the lock and rewrites both views when either bit is
 * set.
 */
package com.valdavo.iofficemx.survey.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.survey.model.SurveyVoteItem;

import cn.rongcloud.sealmeeting.BR;

public class SurveyItemDetailsHeadBindingImpl extends SurveyItemDetailsHeadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public SurveyItemDetailsHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SurveyItemDetailsHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings puts contentView in slot 1 and titleView in slot 2. The base constructor
        // takes titleView first, so it receives slot 2 first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit, set at construction so the first pass runs before any head
                // exists.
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
        // Only BR.head is taken; other ids return false.
        if (BR.head == variableId) {
            setHead((SurveyVoteItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHead(@Nullable SurveyVoteItem Head) {
        this.mHead = Head;
        synchronized(this) {
            // Marks the head bit; any earlier bits stay set until executeBindings clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.head);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        SpannableString headContentView = null;
        // The default 0 equals View.VISIBLE, so with a null head the title view is shown with null
        // text.
        int headTitleViewVisibility = 0;
        java.lang.String headTitleView = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SurveyVoteItem head = mHead;
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null head nothing is read, and both views get null text.
                if (head != null) {
                    // read head.getDisplayTitle()
                    headContentView = head.getDisplayTitle();
                    // an empty title is hidden
                    headTitleViewVisibility = head.getTitle().isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read head.getTitle()
                    headTitleView = head.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, headTitleView);
            // Example: an empty title gives GONE, so the view is hidden while its text is set to
            // the empty string.
            this.titleView.setVisibility(headTitleViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, headContentView);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): null
    flag mapping end*/
}
