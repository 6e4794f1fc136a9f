/*
 * Binds a FooterFieldItem to a remark EditText in both directions. executeBindings copies the
 * item's value, placeholder and footer-visible flag into the field, and textChangeListener writes
 * each edit back through setValue. In mDirtyFlags, bit 0x1 marks a new item and bit 0x2 a full
 * invalidation. setItem and invalidateAll set these bits and request a rebind; executeBindings
 * takes and clears them under the same lock.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.BR;

import app.archives.form.FooterFieldItem;

public class SectionFlowRollbackBindingImpl extends SectionFlowRollbackBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The signature pad is located by its id and placed in slot 2 of the three-slot array that
        // mapBindings fills.
        sViewsWithIds.put(com.valdavo.iofficemx.module.flow.R.id.signature, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public SectionFlowRollbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SectionFlowRollbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (com.valdavo.iofficemx.module.flow.activity.HFSignaturePad) bindings[2]
            );
        this.etRemark.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first bind fills the field and
        // also attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is folded into 0x2. The 0x3
                // mask in executeBindings still treats 0x2 as a reason to read the item.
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
        if (BR.footerItem == variableId) {
            setItem((FooterFieldItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. A null item later empties the text and hint and disables the field, because
     * every default in executeBindings stays in place.
     */
    public void setItem(@Nullable FooterFieldItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.footerItem);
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
            // Copying and zeroing under the lock keeps any bit that setItem sets during a pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemFooterVisible = false;
        String itemPlaceholder = null;
        FooterFieldItem item = this.mItem;
        java.lang.String itemValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.footerVisible
                    itemFooterVisible = item.isFooterVisible();
                    // read item.placeholder
                    itemPlaceholder = item.getPlaceholder();
                    // read item.value
                    itemValue = item.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.etRemark.setEnabled(itemFooterVisible);
            // TextViewBindingAdapter.setText leaves the field alone when its contents already
            // match, so text the listener just stored in the item is not set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRemark, itemValue);
            this.etRemark.setHint(itemPlaceholder);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on the 0x2 pass. setItem sets only 0x1, so swapping items keeps the
            // same watcher, which reads mItem afresh on each change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRemark, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    // writes the edited text back into the item (two-way binding)
    public InverseBindingListener textChangeListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Runs after each text change. With no item bound, the edited text is not stored
            // anywhere.
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRemark);
            FooterFieldItem item = SectionFlowRollbackBindingImpl.this.mItem;
            if (item != null) {
                item.setValue(value);
            }
        }

    };
}
