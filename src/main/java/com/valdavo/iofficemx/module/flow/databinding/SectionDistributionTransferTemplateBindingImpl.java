/*
 * Two-way binds a WorkflowSubmission to a row: its title and receiver names fill two TextViews and
 * its submitted flag drives the checkbox, while checkbox changes flow back into the item. setItem
 * and invalidateAll set dirty bits; executeBindings takes and clears them, pushes item values for
 * either bit and attaches the inverse listener only on the full-rebind bit. The inverse listener
 * reads mItem at the moment of each change, so it writes to whichever item is bound then.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.flow.R;

import app.flow.WorkflowSubmission;

import cn.rongcloud.sealmeeting.BR;

public class SectionDistributionTransferTemplateBindingImpl extends SectionDistributionTransferTemplateBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // btnAddReceiver has an id but no expression, so it gets slot 4; slots 1 to 3 hold the
    // checkbox, title and receiver-name views bound below.
    sViewsWithIds.put(R.id.btnAddReceiver, 4);
  }
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvReceiverNames;
  // bit 0: item changed, bit 1: full rebind requested
  public long dirtyFlags = -1;
  // writes the checkbox state back to item.submitted
  public InverseBindingListener inverseListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean checked = checkbox.isChecked();
      WorkflowSubmission item = mItem;
      // With no item bound, the user's toggle is not recorded anywhere.
      boolean itemNotNull = (item) != (null);
      if (itemNotNull) {
        item.setSubmitted(((boolean) (checked)));
      }
    }
  };
  public SectionDistributionTransferTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public SectionDistributionTransferTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.CheckBox) bindings[1]
        );
    this.checkbox.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvTitle = (android.widget.TextView) bindings[2];
    this.tvTitle.setTag(null);
    this.tvReceiverNames = (android.widget.TextView) bindings[3];
    this.tvReceiverNames.setTag(null);
    setRootTag(root);
    // Sets only bit 1, so the first binding pass both pushes item values and registers the inverse
    // listener.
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
    // Only BR.workflowSubmission is accepted. Other ids return false and change nothing.
    if (BR.workflowSubmission == variableId) {
      setItem((WorkflowSubmission) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable WorkflowSubmission Item) {
    this.mItem = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.workflowSubmission);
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean itemSubmitted = false;
    java.lang.String itemReceiverNames = null;
    java.lang.String itemTitle = null;
    WorkflowSubmission item = mItem;

    long itemDirty = dirtyFlags & 0x3L;
    if (itemDirty != 0) {
      if (item != null) {
        // read item.submitted
        itemSubmitted = item.isSubmitted();
        // read item.receiverNames
        itemReceiverNames = item.getReceiverNames();
        // read item.title
        itemTitle = item.getTitle();
      }
    }
    // For example, after setItem alone the flags are 0x1: values are pushed here, but the listener
    // block below is skipped because the listener is already in place from the first pass.
    if ((itemDirty & 0x3L) != 0) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, itemSubmitted);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiverNames, itemReceiverNames);
    }
    // Bit 1 is set only by invalidateAll, so listeners are installed on the first pass and again
    // on any later full invalidation; because setChecked above runs before this on the first pass,
    // that initial value is not written back through the listener.
    if ((dirtyFlags & 0x2L) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, inverseListener);
    }
  }
}
