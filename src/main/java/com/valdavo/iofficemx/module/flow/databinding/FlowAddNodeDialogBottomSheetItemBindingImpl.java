/*
 * Binds a TransitionNode to one item view: a LinearLayout root that holds a TextView showing the
 * node's description. setTransitionNode, or setVariable with BR.transitionNode, stores the node,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears mDirtyFlags
 * under the object lock and writes the description to textView. mDirtyFlags is the state the
 * setter and the binding pass share.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.BR;

public class FlowAddNodeDialogBottomSheetItemBindingImpl extends FlowAddNodeDialogBottomSheetItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FlowAddNodeDialogBottomSheetItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: index 0 is the root LinearLayout and index 1 is the TextView passed
        // to the superclass. No layouts are included and no views are located only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FlowAddNodeDialogBottomSheetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 belongs to no variable. Because executeBindings tests the mask 0x3, this
                // bit alone forces the text to be rewritten.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits inside a TransitionNode after it is set do
        // not refresh the view; call setTransitionNode again.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.transitionNode == variableId) {
            setTransitionNode((com.valdavo.iofficemx.module.flow.bean.TransitionNode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTransitionNode(@Nullable com.valdavo.iofficemx.module.flow.bean.TransitionNode TransitionNode) {
        this.mTransitionNode = TransitionNode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.transitionNode);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one synchronized step means a setter that runs during this
            // pass sets a fresh bit and schedules another pass, so its update is not lost.
            mDirtyFlags = 0;
        }
        com.valdavo.iofficemx.module.flow.bean.TransitionNode transitionNode = mTransitionNode;
        java.lang.String transitionNodeDescription = null;

        // 0x3 covers both the variable bit and the refresh bit. After setTransitionNode the flags
        // are 0x1, and 0x1 & 0x3 = 1, so the text is rewritten. A null node leaves the description
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (transitionNode != null) {
                    // read TransitionNode.description
                    transitionNodeDescription = transitionNode.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, transitionNodeDescription);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transitionNode
        flag 1 (0x2L): null
    flag mapping end*/
}
