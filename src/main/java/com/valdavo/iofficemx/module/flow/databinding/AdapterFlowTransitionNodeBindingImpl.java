/*
 * Binds a TransitionNode to a single text view that shows the node's description. The setter
 * records the change as a bit in a mask under the object lock and requests a rebind.
 * executeBindings later takes a snapshot of the mask, clears it, reads the node and writes the
 * text. hasPendingBindings reports true until that happens.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valdavo.iofficemx.module.flow.bean.TransitionNode;

import cn.rongcloud.sealmeeting.BR;

public class AdapterFlowTransitionNodeBindingImpl extends AdapterFlowTransitionNodeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = null;
    }
    // dirty bits: 0x1 node changed, 0x2 full rebind
    public long mDirtyFlags;
    @NonNull
    public final android.widget.TextView descriptionView;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public AdapterFlowTransitionNodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 1 with no include or id tables, so the mapped array has one entry, taken
        // below as the description text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                sIncludedLayouts, sViewsWithIds));
    }
    public AdapterFlowTransitionNodeBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                );
        // All bits are set so the binding starts dirty; invalidateAll below then narrows this to
        // the full-rebind bit.
        mDirtyFlags = -1L;
        this.descriptionView = (android.widget.TextView) bindings[0];
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(
        final int localFieldId, final Object object,
        final int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it, which drops the node bit;
                // executeBindings treats either bit the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false, so the caller can tell the variable does not
        // belong to this layout.
        if (BR.transitionNode == variableId) {
            setTransitionNode((com.valdavo.iofficemx.module.flow.bean.TransitionNode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTransitionNode(@Nullable TransitionNode TransitionNode) {
        this.mNode = TransitionNode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.transitionNode);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the mask under the lock means a setter that runs during binding
        // sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdavo.iofficemx.module.flow.bean.TransitionNode node = this.mNode;

        java.lang.String nodeDescription = null;

        // Mask 0x3 covers both bits: after setTransitionNode the mask is 0x1, and 0x1 & 0x3 = 1,
        // so the text is rewritten; a null node leaves the description null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (node != null) {
                    // read node.description
                    nodeDescription = node.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, nodeDescription);
        }
    }

}
