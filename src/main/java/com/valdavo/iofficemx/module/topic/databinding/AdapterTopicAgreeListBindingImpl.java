/*
 * Binds a TopicListModel to the four text views of a topic row. setItem and invalidateAll record
 * what changed in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * flags under the lock. If either relevant bit is set, it copies the title, number, person and
 * creation date text into the views. The constructor finds the views through mapBindings and
 * forces one full first bind.
 */
package com.valdavo.iofficemx.module.topic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.rongcloud.sealmeeting.BR;
import com.valdavo.iofficemx.module.topic.R;
import com.valdavo.iofficemx.module.topic.model.TopicListModel;

public class AdapterTopicAgreeListBindingImpl extends AdapterTopicAgreeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;

    public AdapterTopicAgreeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five binding slots: index 0 is the root LinearLayout, and indexes 1 to 4 are the text
        // views, in the order the superclass constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdapterTopicAgreeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags mapBindings used to locate each view, leaving them free once bound.
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.numberText.setTag(null);
        this.peopleText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks every binding stale; it replaces earlier flags instead of adding to
            // them.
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
        if (BR.item == variableId) {
            setItem((TopicListModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable TopicListModel item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setItem arriving mid-binding sets a fresh
        // flag for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicListModel item = mItem;
        // Mask 0x3 covers both bits: after setItem the flags are 0x1, after invalidateAll they are
        // 0x2, and either makes this true. A null item passes null for all four texts.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, item != null ? item.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, item != null ? item.getNumberText() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.peopleText, item != null ? item.getPeopleName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, item != null ? item.getCreatDateText() : null);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
