/*
 * Shows one group member with a tick state. setVariable stores a SelectableUser in item, sets bit
 * 0x1 and asks for a rebind. executeBindings later copies the selection state and name onto the
 * row. sViewsWithIds stays empty, so mapBindings locates all three views (root, check image, name)
 * from the layout's binding tags.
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
 * Binds item (SelectableUser) to the item_select_group_user row. Bit 0x1: the variable changed.
 */
public class ItemSelectGroupUserBindingImpl extends ItemSelectGroupUserBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    }
    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x1; any non-zero value
     * means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public ItemSelectGroupUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemSelectGroupUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Once the views are mapped, their lookup tags are cleared, which frees each view's tag
        // for other code.
        this.checkView.setTag(null);
        this.textView.setTag(null);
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
        if (BR.item == variableId) {
            this.item = (app.organize.SelectableUser) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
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
        // Flags are read and zeroed together under the lock, so a concurrent setVariable is not
        // lost but triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.organize.SelectableUser item = this.item;
        if ((dirtyFlags & 0x1L) != 0 && item != null) {
            // Example: isSelected() true shows ic_widget_emp_selected and false shows
            // ic_widget_emp_unselected. A null item leaves both views as they were.
            checkView.setImageResource(item.isSelected() ? R.mipmap.ic_widget_emp_selected : R.mipmap.ic_widget_emp_unselected);
            textView.setText(item.getName());
        }
    }
}
