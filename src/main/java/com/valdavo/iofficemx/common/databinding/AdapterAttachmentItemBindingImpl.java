/*
 * Keeps a row in step with an AttachmentItem through two dirty bits: 0x1 when setAttachment stores
 * a new item and 0x2 when invalidateAll forces a refresh. Both of these request a rebind.
 * executeBindings then copies and clears the bits under the lock and, if either bit was set, reads
 * five properties from the item and writes them into the views. The action icon lands on
 * deleteButton, and every image passes through the binding component's image view interface.
 */
package com.valdavo.iofficemx.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBindings;
import cn.rongcloud.sealmeeting.BR;

import attachment.AttachmentItem;

/**
 * Binds an AttachmentItem to a row: icon, title, subtitle, detail and action button.
 */
public class AdapterAttachmentItemBindingImpl extends AdapterAttachmentItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id alone, so all six slots come from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView detailView;

    public AdapterAttachmentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 icon, 2 title, 3 subtitle, 4 detail, 5 delete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AdapterAttachmentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            );
        // Fails early without a binding component, because both images are bound through it.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.deleteButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.detailView = (android.widget.TextView) bindings[4];
        this.detailView.setTag(null);
        setRootTag(root);
        // Requests the first full bind, so the views are written even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 outright is enough, since any set bit within 0x3 makes
                // executeBindings write every view.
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
        // The variable ID is BR.attachmentItem even though the setter is setAttachment; callers
        // of setVariable must pass that ID.
        if (BR.attachmentItem == variableId) {
            // A value of another type throws ClassCastException here; null is accepted and empties
            // the row on the next bind.
            setAttachment((AttachmentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAttachment(@Nullable AttachmentItem Attachment) {
        this.attachment = Attachment;
        synchronized(this) {
            // Marks the item bit before requesting the rebind, so the next pass reads the new
            // item.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified under BR.attachmentItem, the same id that setVariable accepts.
        notifyPropertyChanged(BR.attachmentItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can cause a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock; a setter that runs during binding leaves
        // its bits for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int attachmentActionIconResId = 0;
        java.lang.String attachmentDetail = null;
        AttachmentItem attachment = this.attachment;
        java.lang.String attachmentSubtitle = null;
        java.lang.String attachmentTitle = null;
        int attachmentIconResId = 0;

        // Example: with 0x2 from construction and 0x1 from setAttachment, dirtyFlags is 0x3 and
        // one pass writes all five views.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the texts null and both resource ids at 0.
                if (attachment != null) {
                    // read attachment.subtitle
                    attachmentSubtitle = attachment.getSubtitle();
                    // read attachment.actionIconResId
                    attachmentActionIconResId = attachment.getActionIconResId();
                    // read attachment.title
                    attachmentTitle = attachment.getTitle();
                    // read attachment.detail
                    attachmentDetail = attachment.getDetail();
                    // read attachment.iconResId
                    attachmentIconResId = attachment.getIconResId();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The item's action icon is drawn on deleteButton; with a null item the image
            // interface receives id 0.
            mBindingComponent.getImageViewInterface().bindImageResource(this.deleteButton, attachmentActionIconResId);
            mBindingComponent.getImageViewInterface().bindImageResource(this.iconView, attachmentIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, attachmentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, attachmentSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, attachmentDetail);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attachment
        flag 1 (0x2L): null
    flag mapping end*/
}
