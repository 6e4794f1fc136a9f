/*
 * Binds an organisation position row: the name and phone of a PositionsOrganize, the visibility of
 * the call layout and its label, and the call layout's click listener. Each of the four setters
 * stores its value, sets its own dirty bit, notifies observers of that property and requests a
 * rebind; setVariable dispatches to them by BR id. executeBindings takes and clears the flags and,
 * when any bit is set, rewrites all five view properties from the current fields. Because of that,
 * the order of setter calls does not matter.
 */
package com.valdavo.iofficemx.module.addressbook.databinding;

import android.util.SparseIntArray;
import android.view.View.OnClickListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.rongcloud.sealmeeting.BR;
import com.valdavo.iofficemx.module.addressbook.R;
import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize;
import java.lang.Integer;

public class AddressbookAdapterOrganizeContactBindingImpl extends AddressbookAdapterOrganizeContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ID table, mapBindings finds the root and four children by their layout tags,
        // five slots in all.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;

    public AddressbookAdapterOrganizeContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AddressbookAdapterOrganizeContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]);
        // The root is kept as a field and, like the children, has its lookup tag cleared.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.callLayout.setTag(null);
        this.callText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 marks a full invalidate; it lies outside the four setter bits, so it never
            // collides with them.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each branch casts to the setter's type, so a wrong type throws ClassCastException; an
        // unknown id returns false.
        if (BR.positions == variableId) {
            setPositions((PositionsOrganize) variable);
            return true;
        } else if (BR.layoutVisibility == variableId) {
            setLayoutVisibility((Integer) variable);
            return true;
        } else if (BR.titleVisibility == variableId) {
            setTitleVisibility((Integer) variable);
            return true;
        } else if (BR.clickListener == variableId) {
            setClickListener((OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPositions(@Nullable PositionsOrganize positions) {
        this.mPositions = positions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.positions);
        super.requestRebind();
    }

    @Override
    public void setLayoutVisibility(@Nullable Integer layoutVisibility) {
        this.mLayoutVisibility = layoutVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutVisibility);
        super.requestRebind();
    }

    @Override
    public void setTitleVisibility(@Nullable Integer titleVisibility) {
        this.mTitleVisibility = titleVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleVisibility);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PositionsOrganize positions = mPositions;
        Integer layoutVisibility = mLayoutVisibility;
        Integer titleVisibility = mTitleVisibility;
        OnClickListener clickListener = mClickListener;
        // Mask 0x1f covers all five bits. Example: if only setLayoutVisibility(View.VISIBLE) is
        // called after a pass, it sets 0x2, and this block still rewrites every view, so callText
        // falls back to View.GONE while titleVisibility is null.
        if ((dirtyFlags & 0x1fL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, positions != null ? positions.getName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, positions != null ? positions.getPhone() : null);
            // Null is checked before the Integer is unboxed; an unset visibility hides the layout.
            this.callLayout.setVisibility(layoutVisibility != null ? layoutVisibility : View.GONE);
            this.callLayout.setOnClickListener(clickListener);
            this.callText.setVisibility(titleVisibility != null ? titleVisibility : View.GONE);
        }
    }

    /**
     * Bits: 0x1 positions, 0x2 layoutVisibility, 0x4 titleVisibility, 0x8 clickListener, 0x10
     * invalidateAll. It starts all-ones until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
