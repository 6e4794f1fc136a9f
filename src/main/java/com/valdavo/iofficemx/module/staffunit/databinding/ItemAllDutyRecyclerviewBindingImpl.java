/*
 * Binds an AllDutyItemModel's item name to the title text of an all-duty group row. The
 * constructor resolves six views, marks the binding dirty and requests a rebind. setItem, also
 * reached through setVariable with BR.item, stores the model and raises flag 0x1. executeBindings
 * takes and clears the flags under the lock and writes the name. The header, interval, record-text
 * and RecyclerView views are only exposed as fields and get no value here.
 */
package com.valdavo.iofficemx.module.staffunit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.iofficemx.module.staffunit.R;
import com.valdavo.iofficemx.module.staffunit.model.AllDutyItemModel;

import cn.rongcloud.sealmeeting.BR;

public class ItemAllDutyRecyclerviewBindingImpl extends ItemAllDutyRecyclerviewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are found by view id; slots 0 and 1, the root and the name text, are found
        // by binding tag instead.
        sViewsWithIds.put(R.id.rlHeader, 2);
        sViewsWithIds.put(R.id.tvDutyRecord, 3);
        sViewsWithIds.put(R.id.rlinterval, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView itemNameText;

    public ItemAllDutyRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemAllDutyRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5] is the RecyclerView and goes first, to match the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[5]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemNameText = (TextView) bindings[1];
        this.itemNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 alone passes the 0x3 mask, so a full invalidation always refreshes the
                // name.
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
        if (BR.item == variableId) {
            setItem((AllDutyItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable AllDutyItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The notification uses BR.item, the same id setVariable accepts, so both paths agree on a
        // single id.
        notifyPropertyChanged(BR.item);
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
            // Taking and clearing the flags under the lock means a setItem call racing this pass
            // leaves 0x1 set for a later pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemItemName = null;
        AllDutyItemModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: setItem(null) sets 0x1, the null check skips the getter, and the name
                // text is set to null.
                if (item != null) {
                    // read item.itemName
                    itemItemName = item.getItemName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.itemNameText, itemItemName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
