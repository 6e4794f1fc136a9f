/*
 * Binds a TopicListModel to a topic list row. setItem, or setVariable with BR.item, stores the
 * model, sets dirty bit 0x1 and requests a rebind; executeBindings then copies the title and
 * leader name into two text views. invalidateAll sets bit 0x2 instead, and the binding pass treats
 * the two bits alike.
 */
package com.valdavo.iofficemx.module.topic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.topic.R;
import com.valdavo.iofficemx.module.topic.model.TopicListModel;

import cn.rongcloud.sealmeeting.BR;

public class ItemTopicMeetingItemBindingImpl extends ItemTopicMeetingItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvDelete is found by id into slot 3, while slots 0 to 2 come from binding tags on the
        // root, title and leader views.
        sViewsWithIds.put(R.id.tvDelete, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootRlExclude;
    @NonNull
    public final TextView leaderView;

    public ItemTopicMeetingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the title at 1, the leader at 2 and the delete view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemTopicMeetingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootRlExclude = (RelativeLayout) bindings[0];
        this.rootRlExclude.setTag(null);
        this.leaderView = (TextView) bindings[2];
        this.leaderView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the texts are written even when no item is ever set.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.item returns false and leaves the item unchanged.
        if (BR.item == variableId) {
            setItem((TopicListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable TopicListModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding that the item property changed,
        // before the rebind is requested.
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
            // Snapshot and reset under the lock: a setItem during the pass marks the flags again
            // and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String leaderNameText = null;
        java.lang.String title = null;

        TopicListModel item = mItem;

        // Either dirty bit re-reads both getters, since there is no per-property bit.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read Item.title
                    title = item.getTitle();
                    // read Item.leaderNameText
                    leaderNameText = item.getLeaderNameText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leaderView, leaderNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
