/*
 * Shows a CirculationDetail: subject, sender name, source department and creation date as text,
 * and the content loaded into a WebView through the WebContentBindings component. setDetail or
 * setVariable stores the detail and sets dirty bit 0x1, and invalidateAll sets bit 0x2. Whenever
 * either bit is set, executeBindings rewrites all five views. No listeners are attached, and
 * executeBindings only calls getters, so the detail is not changed from here.
 */
package com.valdavo.iofficemx.module.circulation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.circulation.R;
import com.valdavo.iofficemx.network.model.circulation.CirculationDetail;

import app.binding.WebContentBindings;

import cn.rongcloud.sealmeeting.BR;

public class CirculationSectionCirculationBaseInfoBindingImpl extends CirculationSectionCirculationBaseInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // llName and wvContentTopSep sit at indices 6 and 7. They are found by id and only passed
        // to the parent binding.
        sViewsWithIds.put(R.id.llName, 6);
        sViewsWithIds.put(R.id.wvContentTopSep, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public CirculationSectionCirculationBaseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, cover every view the second constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CirculationSectionCirculationBaseInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Required because executeBindings calls mBindingComponent.getWebViewInterface() for the
        // content. A missing component fails here rather than at first bind.
        ensureBindingComponentIsNotNull(WebContentBindings.class);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These view fields are assigned by the parent constructor, so they are already set once
        // super returns.
        this.tvCreateDate.setTag(null);
        this.tvFromDep.setTag(null);
        this.tvName.setTag(null);
        this.tvSubject.setTag(null);
        this.wvContent.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x2. Before any detail is set, all four texts and the
        // WebView content are set from null.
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
        // Only BR.detail is handled; other ids return false. A value that is not a
        // CirculationDetail fails the cast.
        if (BR.detail == variableId) {
            setDetail((CirculationDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetail(@Nullable CirculationDetail Detail) {
        // Bit 0x1 makes the next executeBindings reread all five getters.
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detail);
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
            // Zeroing under the lock lets a setDetail made during binding raise a new bit for a
            // later pass.
            mDirtyFlags = 0;
        }
        java.lang.String detailEmpName = null;
        java.lang.String detailSubject = null;
        com.valdavo.iofficemx.network.model.circulation.CirculationDetail detail = this.mDetail;
        java.lang.String detailContent = null;
        java.lang.String detailCreateDateStr = null;
        java.lang.String detailFromDepName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null detail leaves every string null, so the views are cleared rather than keeping
            // old values.
            if (detail != null) {
                detailSubject = detail.getSubject();
                detailEmpName = detail.getEmpName();
                detailContent = detail.getContent();
                detailCreateDateStr = detail.getCreateDateStr();
                detailFromDepName = detail.getFromDepName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateDate, detailCreateDateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFromDep, detailFromDepName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, detailEmpName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubject, detailSubject);
            // The content goes through loadContent on the component's WebView interface rather
            // than setText. How it is displayed depends on that component.
            mBindingComponent.getWebViewInterface().loadContent(this.wvContent, detailContent);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}
