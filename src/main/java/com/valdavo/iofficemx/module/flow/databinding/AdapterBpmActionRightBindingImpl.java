/*
 * Binds a TitledNumber to an icon and title row. Setting the variable raises a dirty bit and
 * requests a rebind. executeBindings reads the title and number and pushes them into the views,
 * sending the number through the binding component's image adapter. invalidateAll forces the same
 * path without a new item, so views get refreshed with the current value.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ImageBindings;
import app.flow.TitledNumber;

import cn.rongcloud.sealmeeting.BR;

public class AdapterBpmActionRightBindingImpl extends AdapterBpmActionRightBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This layout has no included layouts and no id-only views, so mapBindings only collects
        // the three tagged views.
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout mboundView0;

    public AdapterBpmActionRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 for the root LinearLayout, 1 for the icon and 2 for the
        // title. The second constructor depends on these indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AdapterBpmActionRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The binding component must provide ImageBindings, because executeBindings calls its
        // image adapter. If none was supplied, construction fails here rather than later during
        // binding.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.icon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. Since 0x2 & 0x3 is non-zero, the next
                // executeBindings rewrites both views even when no item has been set.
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
        // Returns false for any other variable id, so callers can tell the id was not handled.
        if (BR.actionItem == variableId) {
            setActionItem((TitledNumber) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionItem(@Nullable TitledNumber ActionItem) {
        this.mActionItem = ActionItem;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. For example, flags 0 become 0x1, and 0x1 & 0x3 =
            // 1 triggers a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actionItem);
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
        java.lang.String actionItemTitle = null;
        int actionItemNumber = 0;
        TitledNumber actionItem = mActionItem;

        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets new bits for the next pass.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the title null and the number 0, and both are still written
                // to the views.
                if (actionItem != null) {
                    // read actionItem.title
                    actionItemTitle = actionItem.getTitle();
                    // read actionItem.number
                    actionItemNumber = actionItem.getNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The number goes to the image adapter as a resource value. With a null item, that
            // value is 0.
            this.mBindingComponent.getImageViewInterface().bindImageResource(this.icon, actionItemNumber);
            TextViewBindingAdapter.setText(this.title, actionItemTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionItem
        flag 1 (0x2L): null
    flag mapping end*/
}
