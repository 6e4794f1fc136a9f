/*
 * A data-binding implementation for a layout whose root and two text views are found through
 * binding tags, while a TabLayout and a ViewPager are found by id. setTrackInfo stores the model,
 * marks bit 0x1 dirty and asks for a rebind. executeBindings then takes and clears the dirty bits
 * under a lock and writes the model's codeStr and titleStr into the two text views. invalidateAll
 * marks bit 0x2, so both paths pass the same 0x3 mask.
 */
package com.valdavo.iofficemx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.R;

public class ActivityDocTrackBindingImpl extends ActivityDocTrackBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the two id-found views to slots 3 and 4 of the bindings array; slots 0 to 2 are
        // filled from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ActivityDocTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityDocTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced; both bits fall within
                // the 0x3 mask, so a full rebind still happens.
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
        // Uses the same variable id that setTrackInfo passes to notifyPropertyChanged; any other
        // id is reported as not set.
        if (36 == variableId) {
            setTrackInfo((com.valdavo.iofficemx.module.doc.model.DocTrackInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTrackInfo(@Nullable com.valdavo.iofficemx.module.doc.model.DocTrackInfoModel TrackInfo) {
        this.mTrackInfo = TrackInfo;
        synchronized(this) {
            // ORs the bit in so that other pending dirty bits are kept until the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during binding
        // sets fresh bits for the next pass rather than losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdavo.iofficemx.module.doc.model.DocTrackInfoModel trackInfo = mTrackInfo;
        java.lang.String trackInfoCodeStr = null;
        java.lang.String trackInfoTitleStr = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null trackInfo leaves both strings null, so the text views are cleared rather
                // than left with stale values.
                if (trackInfo != null) {
                    // read trackInfo.codeStr()
                    trackInfoCodeStr = trackInfo.codeStr();
                    // read trackInfo.titleStr()
                    trackInfoTitleStr = trackInfo.titleStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, trackInfoCodeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, trackInfoTitleStr);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
