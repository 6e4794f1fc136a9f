/*
 * Shows an AttachmentItem's name and detail in nameText and detailText. setAttachment stores the
 * item and sets bit 0x1 in dirtyFlags, and invalidateAll sets 0x2; either one requests a rebind.
 * executeBindings then takes and clears the flags under a lock and writes both texts. The delete
 * button, file type icon and separator are located by id but receive no values.
 */
package com.valdavo.iofficemx.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import attachment.AttachmentItem;
import cn.rongcloud.sealmeeting.BR;

import com.valdavo.iofficemx.common.R;

public class SectionAttachmentAddUpBindingImpl extends SectionAttachmentAddUpBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views without bound values are found by id, in slots 3, 4 and 5 of the six-slot bindings
    // array.
    sViewsWithIds.put(R.id.ivFileType, 3);
    sViewsWithIds.put(R.id.btnDelete, 4);
    sViewsWithIds.put(R.id.separator, 5);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll then sets it to 0x2.
   */
  public long dirtyFlags = -1;

  public SectionAttachmentAddUpBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Collects six views: root in slot 0, name and detail text in slots 1 and 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public SectionAttachmentAddUpBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText.setTag(null);
    this.detailText.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so both texts are set even if no attachment is ever assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than BR.attachment returns false and leaves the binding unchanged.
    if (BR.attachment == variableId) {
      setAttachment((AttachmentItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAttachment(@Nullable AttachmentItem Attachment) {
    this.mAttachment = Attachment;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.attachment);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and resets the flags under the lock, so a setter running meanwhile triggers its
    // own pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String stringValueName = null;
    java.lang.String stringValueFormat = null;
    AttachmentItem attachment = mAttachment;

    // A null attachment leaves both strings null, so both text views are set to null text.
    if ((dirtyFlags & 0x3L) != 0) {
        if(attachment != null) {
            // read attachment.getName()
            stringValueName = attachment.getName();
            // read attachment.getDetail()
            stringValueFormat = attachment.getDetail();
        }
    }
    // Both texts are rewritten together on either dirty bit.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, stringValueName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, stringValueFormat);
    }
  }
}
