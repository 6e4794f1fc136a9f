/*
 * Renders a choice value into a list item layout. setChoice stores the value and requests a
 * rebind, and executeBindings then copies the title into the text view and shows or hides the
 * accessory image by the selected flag. A synchronized long bitmask tracks pending work: 0x1 marks
 * a new choice and 0x2 a full refresh. Because the constructor sets 0x2, the first pass runs even
 * when no choice has been set.
 */
package com.valdavo.iofficemx.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.BR;

public class WidgetFormChoiceItemBindingImpl extends WidgetFormChoiceItemBinding  {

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

    public WidgetFormChoiceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the item's three bound views into an array; slot 0 is the root, slot 1 the title
        // text and slot 2 the accessory image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public WidgetFormChoiceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        // Drops each view's tag after it has been assigned to its field.
        this.accessoryImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Ensures an initial pass, so a reused item never keeps stale text or image visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh needs only bit 0x2; executeBindings treats it the same as a
                // changed choice.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the choice variable belongs to this layout; any other id returns false without
        // storing anything.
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
            // OR preserves an outstanding 0x2, so a full refresh is not downgraded by a later
            // setChoice.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.choice);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never schedule work here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a concurrent setChoice mark new
            // work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = false;
        int accessoryImageVISIBILITY = 0;
        com.valdavo.iofficemx.common.widget.form.bean.ChoiceBean choice = mChoice;
        java.lang.String choiceTitle = null;

        // Entered when the choice changed or all was invalidated; other bits never occur in the
        // mask here.
        if ((dirtyFlags & 0x3L) != 0) {



            // With a null choice, selected stays false and the title null, giving an INVISIBLE
            // image and an empty title.
            if (choice != null) {
                // read choice.selected
                selected = choice.isSelected();
                // read choice.title
                choiceTitle = choice.getTitle();
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Selected items show the image; unselected ones use INVISIBLE, so the image's
                // space stays reserved and the row width is stable.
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

            // Views are written only after both values have been computed, and only when the mask
            // matched.
            this.accessoryImage.setVisibility(accessoryImageVISIBILITY);
            // The adapter skips the set when the new title equals the displayed one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, choiceTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
