/*
 * Keeps a v3 article row in step with its ChildrenData item. setVariable accepts only
 * BR.itemModel, stores the item and sets dirty bit 0x1 under the lock, then requestRebind
 * schedules executeBindings. executeBindings takes and clears the flags in one locked step, so a
 * setVariable that arrives during the pass sets the bit again and gets another pass rather than
 * being lost.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.portal.R;

import cn.rongcloud.sealmeeting.BR;

/**
 * Binds itemModel (ChildrenData) to the portal_section_portlet_article_v3 row. Bit 0x1: the variable changed.
 */
public class PortalSectionPortletArticleV3BindingImpl extends PortalSectionPortletArticleV3Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    }
    /**
     * Every bit is set at start, which keeps hasPendingBindings true until the constructor's
     * invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public PortalSectionPortletArticleV3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 newTag, 2 titleText; no view is found by id, so sViewsWithIds
        // stays empty.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public PortalSectionPortletArticleV3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.newTag.setTag(null);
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
        if (BR.itemModel == variableId) {
            this.itemModel = (com.valdavo.iofficemx.module.portal.network.model.ChannelMenuBean.Children.ChildrenData) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.itemModel);
            super.requestRebind();
            return true;
        }
        // Any other id returns false, telling the caller this row has no such variable.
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
        com.valdavo.iofficemx.module.portal.network.model.ChannelMenuBean.Children.ChildrenData item = this.itemModel;
        // Nothing happens for a null item: the views keep their last text and visibility.
        if ((dirtyFlags & 0x1L) != 0 && item != null) {
            titleText.setText(item.getTitle());
            // GONE rather than INVISIBLE removes the marker's space from the layout.
            newTag.setVisibility(item.isNew() ? View.VISIBLE : View.GONE);
        }
    }
}
