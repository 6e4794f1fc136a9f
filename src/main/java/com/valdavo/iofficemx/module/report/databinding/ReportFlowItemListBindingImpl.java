/*
 * Binds one report flow item to its layout by writing the item's data string into the text view
 * under the root. Setting the item, either directly or through setVariable with the item id,
 * stores it, raises dirty bit 0x1 and asks for a rebind. invalidateAll raises bit 0x2 instead.
 * executeBindings later reads and clears the flags under the instance lock, and if either bit is
 * set it copies the text. Every method here reads or writes the mDirtyFlags field.
 */
package com.valdavo.iofficemx.module.report.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.report.R;

import cn.rongcloud.sealmeeting.BR;

public class ReportFlowItemListBindingImpl extends ReportFlowItemListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the card view has an id of its own. It takes slot 2 of the bindings array, after
        // the root (0) and the text view (1), so mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.cardView, 2);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    public ReportFlowItemListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ReportFlowItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. Bit 0x2 alone is enough, because
                // executeBindings tests the mask 0x3 and will still write the text.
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
        // Only the item id is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable was not used.
        if (BR.item == variableId) {
            setFlowItem((com.valdavo.iofficemx.module.report.network.model.ReportFlowItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFlowItem(@Nullable com.valdavo.iofficemx.module.report.network.model.ReportFlowItem FlowItem) {
        this.mFlowItem = FlowItem;
        synchronized(this) {
            // The bit is set under the lock so that the read-and-clear in executeBindings cannot
            // lose it.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock means a setter that runs after this point leaves a
            // fresh bit for the next pass instead of being swallowed.
            mDirtyFlags = 0;
        }
        com.valdavo.iofficemx.module.report.network.model.ReportFlowItem flowItem = mFlowItem;
        java.lang.String javaLangStringFlowItemData = null;
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the string null, so the text view is emptied rather than
                // keeping the previous row's text.
                if (flowItem != null) {
                    // read flowItem.data
                    javaLangStringFlowItemData = flowItem.getData();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringFlowItemData);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flowItem
        flag 1 (0x2L): null
    flag mapping end*/
}
