/*
 * Fills a voice helper flow row from a VoiceFlowListItem with its task name, formatted time,
 * creator name and token name, using a two-bit dirty mask. setFlowItem and setVariable store the
 * item, set bit 0x1 and request a rebind, while invalidateAll sets bit 0x2. executeBindings copies
 * and clears the mask under the lock and writes four TextViews when either bit was set; the icon
 * view is tag-cleared but is not written by this class.
 */
package com.valdavo.iofficemx.module.voicehelper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.voicehelper.bean.flow.VoiceFlowListItem;

import cn.rongcloud.sealmeeting.BR;

/**
 * Binds a flow to one row of the voice helper flow list: task name, time, creator and node name.
 */
public class AdapterVoiceFlowListBindingImpl extends AdapterVoiceFlowListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    public AdapterVoiceFlowListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root LinearLayout at 0, the ImageView at 1, and four TextViews at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AdapterVoiceFlowListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ImageView in slot 1 goes last, after the four TextViews, because that is the order
        // of the base constructor's parameters.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing each tag removes the markers that mapBindings used to locate the views.
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.timeView.setTag(null);
        this.personView.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Starts the first pass with bit 0x2, so all four texts are cleared even before a flow
        // item is set.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.flowItem == variableId) {
            setFlowItem((VoiceFlowListItem) variable);
            return true;
        }
        // Only BR.flowItem is accepted; any other id returns false and changes nothing.
        return false;
    }

    public void setFlowItem(@Nullable VoiceFlowListItem flowItem) {
        // The item is stored before bit 0x1 is raised, so the pass that the bit schedules reads
        // it.
        this.mFlowItem = flowItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.flowItem);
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
            // Reading and zeroing the mask in one locked step means a setFlowItem made during the
            // pass is not lost but raises a new bit.
            mDirtyFlags = 0;
        }
        VoiceFlowListItem flowItem = mFlowItem;
        // Either bit triggers a full write: for example, 0x2 from construction plus a setFlowItem
        // gives 0x3, and one pass fills all four texts, each with null when the item is null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, flowItem != null ? flowItem.getTaskName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, flowItem != null ? flowItem.getFormattedTime() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personView, flowItem != null ? flowItem.getCreateEmpName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, flowItem != null ? flowItem.getTokenName() : null);
        }
    }

    /**
     * The constructor's call to invalidateAll, which runs after this initializer, replaces it with
     * 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
