/*
 * Binds a PreUser to a list row by copying its name and organization full name into two TextViews.
 * setItem stores the item, sets dirty bit 0 and requests a rebind; invalidateAll sets bit 1;
 * executeBindings later takes and clears the flags and refreshes both texts when either bit is
 * set. The dirty flags are the only state shared between setters and the binding pass, guarded by
 * this object's monitor.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.flow.R;

import cn.rongcloud.sealmeeting.BR;

public class LayoutPreuserEmpItemBindingImpl extends LayoutPreuserEmpItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Lists views that have ids but no binding expression, with their slots in the five-element
    // bindings array: the selected-tag image at 3 and the separator at 4, while the root and the
    // two bound TextViews occupy 0 to 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivSelectedTag, 3);
    sViewsWithIds.put(R.id.separator, 4);
  }
  @NonNull
  public final RelativeLayout rootLayout;
  // bit 0: item changed, bit 1: full rebind requested
  public long dirtyFlags = -1;
  public LayoutPreuserEmpItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public LayoutPreuserEmpItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvOrganizeName.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // Starts from only the full-rebind bit, so the first executeBindings writes both texts even
    // when no item has been set, leaving them null.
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
    // Only BR.preUser is accepted. Any other id returns false and leaves mItem and dirtyFlags
    // unchanged.
    if (BR.preUser == variableId) {
      setItem((com.valdavo.iofficemx.network.model.flow.PreUser) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.valdavo.iofficemx.network.model.flow.PreUser Item) {
    this.mItem = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.preUser);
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
      // Reading and zeroing the flags in one locked step means a setItem arriving during this pass
      // sets its bit again and is handled by the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String itemOrganizeFullName = null;
    com.valdavo.iofficemx.network.model.flow.PreUser item = mItem;
    java.lang.String itemName = null;

    // Mask 0x3 combines both causes: flags 0x1 after setItem or 0x2 after invalidateAll each give
    // a nonzero itemDirty and refresh the texts.
    long itemDirty = dirtyFlags & 0x3L;
    if (itemDirty != 0) {
      // A null item leaves both strings null, so both TextViews are cleared rather than keeping
      // the previous row's text.
      if (item != null) {
        // read item.name
        itemName = item.getName();
        // read item.organizeFullName
        itemOrganizeFullName = item.getOrganizeFullName();
      }
    }
    if (itemDirty != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrganizeName, itemOrganizeFullName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
    }
  }
}
