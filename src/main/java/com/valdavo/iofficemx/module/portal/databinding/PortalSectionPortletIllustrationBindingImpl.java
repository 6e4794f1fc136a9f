/*
 * Keeps a picture article row in step with its ChannelColumnInfo, which setVariable accepts under
 * the id BR.item and stores in channelColumn. Each change sets dirty bit 0x1 and asks for a
 * rebind; executeBindings later copies the title into titleText and shows imageView only for new
 * items.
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
 * Binds channelColumn (ChannelColumnInfo) to the portal_section_portlet_illustration row. Bit 0x1: the variable changed.
 */
public class PortalSectionPortletIllustrationBindingImpl extends PortalSectionPortletIllustrationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    }
    /**
     * -1L sets all bits, so the row counts as pending from the start.
     */
    public long mDirtyFlags = -1L;

    public PortalSectionPortletIllustrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 imageView, 2 titleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public PortalSectionPortletIllustrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Clears the tags by which mapBindings located these views.
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The pass scheduled here finds no channelColumn and changes nothing; setVariable sets the
        // bit again for the real item.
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
            this.channelColumn = (com.valdavo.iofficemx.module.portal.network.model.ChannelColumnInfo) variable;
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
        // No observable fields are watched (local field count 0), so no field change needs a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a setVariable during the pass
        // sets the bit again and gets another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdavo.iofficemx.module.portal.network.model.ChannelColumnInfo item = this.channelColumn;
        if ((dirtyFlags & 0x1L) != 0 && item != null) {
            titleText.setText(item.getTitle());
            imageView.setVisibility(item.isNew() ? View.VISIBLE : View.GONE);
        }
    }
}
