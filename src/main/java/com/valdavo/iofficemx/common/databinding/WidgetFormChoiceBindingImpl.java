/*
 * Binds a choice value onto a row layout. setChoice stores the value, marks it dirty and requests
 * a rebind, and executeBindings later writes the title and selected state into the text view and
 * accessory image. Pending work is kept in a long bitmask guarded by synchronizing on the binding:
 * bit 0x1 means the choice changed and 0x2 means everything must be refreshed. The constructor
 * marks everything dirty, so the first pass shows a defined state even if setChoice is never
 * called.
 */
package com.valdavo.iofficemx.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.BR;

public class WidgetFormChoiceBindingImpl extends WidgetFormChoiceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public WidgetFormChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's three bound views into an array; the other constructor casts slots
        // 0, 1 and 2 to the root, the title text and the accessory image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public WidgetFormChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        // Clears each view's tag once the view has been matched to its slot.
        this.accessoryImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first pass that paints the title and image even before any choice is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: after a full invalidation, bit 0x2 alone is enough,
                // because executeBindings tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read from racing with setChoice or executeBindings changing the
        // flags on another thread.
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
        // Only the choice variable is handled; any other id returns false and stores nothing.
        if (BR.choice == variableId) {
            setChoice((com.valdavo.iofficemx.common.widget.form.bean.ChoiceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChoice(@Nullable com.valdavo.iofficemx.common.widget.form.bean.ChoiceBean Choice) {
        this.mChoice = Choice;
        synchronized(this) {
            // ORing keeps a pending full invalidation (0x2) while also recording the new choice
            // (0x1).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.choice);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // dirties this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setChoice that arrives during this pass
            // sets fresh bits and schedules its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = false;
        int accessoryImageVISIBILITY = 0;
        com.valdavo.iofficemx.common.widget.form.bean.ChoiceBean choice = mChoice;
        java.lang.String choiceTitle = null;

        // Taken when either bit is set. For example, flags of 0x2 from the constructor enter here
        // even with a null choice.
        if ((dirtyFlags & 0x3L) != 0) {



            // A null choice leaves selected false and the title null, so the image becomes
            // INVISIBLE and the text is cleared.
            if (choice != null) {
                // read choice.selected
                selected = choice.isSelected();
                // read choice.title
                choiceTitle = choice.getTitle();
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Unselected rows use INVISIBLE rather than GONE, so the image keeps its space and
                // the title does not shift when the selection toggles.
                if(selected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read choice.selected ? View.VISIBLE : View.INVISIBLE
            accessoryImageVISIBILITY = ((selected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The views are only touched when the mask matched, so a pass with no relevant bits
            // leaves them as they were.
            this.accessoryImage.setVisibility(accessoryImageVISIBILITY);
            // The adapter compares the new text with the current one first, which skips a
            // redundant set when the title is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, choiceTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
