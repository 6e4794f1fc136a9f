/*
 * Fills an attachment row from an AttachmentSectionModel: file icon, status button, poster name,
 * file name and size. Setting the model or calling invalidateAll marks a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the lock and, if any bit is set,
 * pushes every value into the views. Images go through the binding component's image view
 * interface, so the constructor insists that a component is present.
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

import com.valdavo.iofficemx.common.R;

public class AdapterAttachmentBindingImpl extends AdapterAttachmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The separator is located by its id and stored in slot 6; the other slots are filled from
        // the layout's binding tags.
        sViewsWithIds.put(R.id.separator, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public AdapterAttachmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, with the root in slot 0 and the separator in slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AdapterAttachmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Fails early when no binding component was supplied, since executeBindings calls into it
        // for every image.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        // Clearing the tags after mapping frees each view's tag for other use.
        this.fileIconView.setTag(null);
        this.statusButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.empNameView.setTag(null);
        this.fileNameView.setTag(null);
        this.fileSizeView.setTag(null);
        // Stores this binding on the root so that it can be found from the view later.
        setRootTag(root);
        // Schedules a first full bind even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the 0x1 bit loses nothing, because executeBindings treats either bit
                // the same way.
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
        // Only BR.attachment is handled; other ids return false. A value of the wrong type throws
        // ClassCastException in the cast.
        if (BR.attachment == variableId) {
            setAttachment((com.valdavo.iofficemx.common.model.AttachmentSectionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAttachment(@Nullable com.valdavo.iofficemx.common.model.AttachmentSectionModel Attachment) {
        this.attachment = Attachment;
        synchronized(this) {
            // The bit is set before the rebind is requested, so the pending pass sees the change.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the attachment property changed.
        notifyPropertyChanged(BR.attachment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs during binding sets fresh bits for
        // the next pass, and they are not wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String attachmentFileName = null;
        java.lang.String attachmentFileSize = null;
        int attachmentFileStatusResId = 0;
        int attachmentFileTypeResId = 0;
        java.lang.String attachmentPostEmpName = null;
        com.valdavo.iofficemx.common.model.AttachmentSectionModel attachment = this.attachment;
        int attachmentFileStatusVisible = 0;

        // 0x3 covers both the model bit and the full-refresh bit. Example: the constructor sets
        // 0x2 and setAttachment adds 0x1, giving 0x3; one pass reads the model once and leaves the
        // flags at 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value keeps its default: null text, resource id 0, and
                // visibility 0, which is View.VISIBLE.
                if (attachment != null) {
                    // read attachment.fileName
                    attachmentFileName = attachment.getFileName();
                    // read attachment.postEmpName
                    attachmentPostEmpName = attachment.getPostEmpName();
                    // read attachment.fileStatusVisible
                    attachmentFileStatusVisible = attachment.getFileStatusVisible();
                    // read attachment.fileTypeResId
                    attachmentFileTypeResId = attachment.getFileTypeResId();
                    // read attachment.fileSize
                    attachmentFileSize = attachment.getFileSize();
                    // read attachment.fileStatusResId
                    attachmentFileStatusResId = attachment.getFileStatusResId();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            mBindingComponent.getImageViewInterface().bindImageResource(this.fileIconView, attachmentFileTypeResId);
            // The model supplies the raw visibility constant, which is applied before the status
            // image is set.
            this.statusButton.setVisibility(attachmentFileStatusVisible);
            mBindingComponent.getImageViewInterface().bindImageResource(this.statusButton, attachmentFileStatusResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.empNameView, attachmentPostEmpName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameView, attachmentFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileSizeView, attachmentFileSize);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attachment
        flag 1 (0x2L): null
    flag mapping end*/
}
