/*
 * Concrete binding for the forum main screen. The public constructor maps the inflated tree into a
 * four-slot array using sViewsWithIds, and the second constructor hands those slots to the base
 * class. With no variables, setVariable stores nothing and executeBindings only clears the dirty
 * flag.
 */
package com.valdavo.iofficemx.module.forum_kotlin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.valdavo.iofficemx.module.forum_kotlin.R;

public class ForumKotlinActivityForumMainBindingImpl extends ForumKotlinActivityForumMainBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each value is a slot in the bindings array. Slot 0 holds the root, so these start at 1, and
    // the array size passed to mapBindings is 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_id, 1);
    sViewsWithIds.put(R.id.separator, 2);
    sViewsWithIds.put(R.id.mTabLayout, 3);
  };

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ForumKotlinActivityForumMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ForumKotlinActivityForumMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
    // The local field count is 0 because nothing observable is tracked. The slots are taken by id:
    // 1 is the container, 3 the tab layout and 2 the separator.
    super(bindingComponent, root, 0
      , (FrameLayout) bindings[1]
      , (CommonTabLayout) bindings[3]
      , (View) bindings[2]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared once mapBindings has read it, and setRootTag then links this
    // binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit; any nonzero value makes hasPendingBindings report a pending
        // rebind until executeBindings clears it.
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns true for every id without storing anything, since the class has no variable fields
      // to set.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
