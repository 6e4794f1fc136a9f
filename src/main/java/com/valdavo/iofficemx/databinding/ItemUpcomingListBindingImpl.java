/*
 * Shows a TitleIconItem as an icon and a title. setVariable accepts only the bean id, stores the
 * value, sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags and, if a
 * bean is set, loads its icon resource and title. sViewsWithIds stays empty, so both child views
 * are located without ID entries.
 */
package com.valdavo.iofficemx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.R;

import cn.rongcloud.sealmeeting.BR;

/**
 * Binds bean (TitleIconItem) to the item_upcoming_list row. Bit 0x1: the variable changed.
 */
public class ItemUpcomingListBindingImpl extends ItemUpcomingListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ItemUpcomingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemUpcomingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Lookup tags are cleared once mapped, so the views' tags are free for other use.
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The item id is not handled here; returning false tells the caller the variable does not
        // belong to this layout.
        if (BR.bean == variableId) {
            this.bean = (app.message.TitleIconItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.bean);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.message.TitleIconItem item = this.bean;
        if ((dirtyFlags & 0x1L) != 0 && item != null) {
            // getIconRes is passed to setImageResource as a resource id. A null bean leaves the
            // icon and title unchanged.
            iconView.setImageResource(item.getIconRes());
            titleText.setText(item.getTitle());
        }
    }
}
