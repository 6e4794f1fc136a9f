/*
 * Binds one ItemTextBean to a card holding a single text view, which shows the bean's spliced
 * text. Setting the item or calling invalidateAll raises a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the same lock, and rewrites the
 * text only when one of them was set. No observable fields are registered, so changes inside the
 * bean reach the view only when the item is set again.
 */
package com.valdavo.iofficemx.supervise.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.iofficemx.supervise.bean.ItemTextBean;

import cn.rongcloud.sealmeeting.BR;

public class SuperviseItemBindingImpl extends SuperviseItemBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    /**
     * Bit 1 marks a new itemText and bit 2 a full invalidation; the constructor replaces the
     * all-ones start value with 2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView textView;

    public SuperviseItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Two tagged views are scanned: slot 0 is the card root and slot 1 is the text view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, includedLayouts, viewIdMap));
    }

    public SuperviseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the text view is written even before any item is set.
        invalidateAll();
    }

    @SuppressWarnings("deprecation")
    public void setItemText(@Nullable ItemTextBean itemText) {
        this.itemText = itemText;
        // Locked because executeBindings reads and clears the flags under the same monitor; a bit
        // set during a pass stays set for the next pass.
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.itemText);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String textViewSplicingText = null;
        ItemTextBean itemText = this.itemText;

        long dirtyFlagsAsLong = dirtyFlags & 3L;
        // Example: a null item with bit 1 set leaves the text null, so the view is cleared instead
        // of keeping the old text.
        if (dirtyFlagsAsLong != 0L && itemText != null) {
            textViewSplicingText = itemText.getSplicingText();
        }

        if (dirtyFlagsAsLong != 0L) {
            TextViewBindingAdapter.setText(this.textView, textViewSplicingText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemText == variableId) {
            setItemText((ItemTextBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered in local field slots, so every field change is ignored and no
        // rebind follows.
        return false;
    }
}
