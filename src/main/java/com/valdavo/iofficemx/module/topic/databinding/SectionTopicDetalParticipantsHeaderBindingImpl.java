/*
 * Binds a plain String to a participants section header. setHeaderText stores it, sets dirty bit
 * 0x1 and requests a rebind. executeBindings writes the string into headerView when bit 0x1 or 0x2
 * is set. The add button and separator are found by id and get no bound values.
 */
package com.valdavo.iofficemx.module.topic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundTextView;
import com.valdavo.iofficemx.module.topic.R;

import cn.rongcloud.sealmeeting.BR;

public class SectionTopicDetalParticipantsHeaderBindingImpl extends SectionTopicDetalParticipantsHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAddUP, 2);
        // Id lookups fill slots 2 and 3, while slots 0 and 1, the root and headerView, come from
        // binding tags.
        sViewsWithIds.put(R.id.separator, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootRlExclude;

    public SectionTopicDetalParticipantsHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SectionTopicDetalParticipantsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundTextView) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootRlExclude = (RelativeLayout) bindings[0];
        this.rootRlExclude.setTag(null);
        this.headerView.setTag(null);
        setRootTag(root);
        // Ensures a first pass, so headerView is set even when no header text is supplied.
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
        // Ids other than BR.headerText return false and leave the text unchanged.
        if (BR.headerText == variableId) {
            setHeaderText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderText(@Nullable String HeaderText) {
        this.mHeaderText = HeaderText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerText);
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
            mDirtyFlags = 0;
        }
        // Read outside the lock after the flags are taken. A setHeaderText in between still leaves
        // bit 0x1 set, which brings another pass.
        java.lang.String headerText = mHeaderText;

        if ((dirtyFlags & 0x3L) != 0) {

            // The string is passed as is, with no formatting or default applied.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerView, headerText);
        }
    }
}
