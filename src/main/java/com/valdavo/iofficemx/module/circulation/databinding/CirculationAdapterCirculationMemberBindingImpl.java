/*
 * Renders one member row from a PinyinLabel. setItem stores it, sets bit 0x1 and requests a
 * rebind. executeBindings snapshots and clears the flags, reads the name, employee id, HTML
 * comment, label type and comment emptiness, then sets the avatar, the name, three label badges
 * and the comment. All seven views are found by tag index, and the constructor invalidates
 * everything so the first pass binds even without an item. The avatar comes from the binding
 * component's image interface, so a component must be present.
 */
package com.valdavo.iofficemx.module.circulation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBindings;
import cn.rongcloud.sealmeeting.BR;
import circulation.model.PinyinLabel;

import com.valdavo.iofficemx.network.model.circulation.Label;

public class CirculationAdapterCirculationMemberBindingImpl extends CirculationAdapterCirculationMemberBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so mapBindings locates all seven slots by tag.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.flyco.roundview.RoundTextView mboundView3;
    @NonNull
    public final com.flyco.roundview.RoundTextView mboundView4;
    @NonNull
    public final com.flyco.roundview.RoundTextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;

    public CirculationAdapterCirculationMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root LinearLayout at 0, avatar at 1, nameText at 2, and four views at 3
        // to 6 known only by their mboundView index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CirculationAdapterCirculationMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Fails early without a binding component, since executeBindings reaches the avatar loader
        // through mBindingComponent.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.flyco.roundview.RoundTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.flyco.roundview.RoundTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.flyco.roundview.RoundTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate-all bit. Assigning drops a pending 0x1 bit, but both bits lead to
                // the same full pass under the 0x3 mask.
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
            // Accepts only memberItem. Other ids return false, and a value that is not a
            // PinyinLabel throws ClassCastException.
            if (BR.memberItem == variableId) {
                setItem((PinyinLabel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(@Nullable PinyinLabel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.memberItem);
        // Only schedules executeBindings, so rapid setItem calls bind once with the latest item.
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
            // Clearing inside the lock lets a setItem during the pass set a fresh bit and trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Label mItem = this.mItem;
        // read item.getName()
        java.lang.String itemName = null;
        // read item.getHtmlComment()
        android.text.Spanned itemHtmlComment = null;
        // read item.getEmpId()
        int itemEmpId = 0;
        // read item.isCommentEmpty() ? View.GONE : View.VISIBLE
        int itemIsCommentEmptyViewGONEViewVISIBLE = 0;
        // read item.getLabelType() == 1 ? View.VISIBLE : View.GONE
        int itemLabelType1ViewVISIBLEViewGONE = 0;
        // read item.getLabelType() == 2 ? View.VISIBLE : View.GONE
        int itemLabelType2ViewVISIBLEViewGONE = 0;
        // read item.getLabelType() == 3 ? View.VISIBLE : View.GONE
        int itemLabelType3ViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // read item.getLabelType()
            int itemLabelType = 0;
            // read item.isCommentEmpty()
            boolean itemIsCommentEmpty = false;

            // A null item leaves the name and comment null, the id 0, the label type 0 and the
            // comment not empty. All three badges are then GONE, and the comment view stays
            // VISIBLE with no text.
            if (mItem != null) {
                itemName = mItem.getName();
                itemEmpId = mItem.getEmpId();
                itemHtmlComment = mItem.getHtmlComment();
                itemLabelType = mItem.getLabelType();
                itemIsCommentEmpty = mItem.isCommentEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemIsCommentEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Each label type maps to exactly one badge: for type 2 only mboundView4 is shown, and
            // a type outside 1 to 3 shows none.
            boolean itemLabelType2 = itemLabelType == 2;
            boolean itemLabelType1 = itemLabelType == 1;
            boolean itemLabelType3 = itemLabelType == 3;
            // An empty comment removes the comment view with GONE, so it takes no space.
            itemIsCommentEmptyViewGONEViewVISIBLE = ((itemIsCommentEmpty) ? (View.GONE) : (View.VISIBLE));
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemLabelType2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemLabelType1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemLabelType3) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            itemLabelType2ViewVISIBLEViewGONE = ((itemLabelType2) ? (View.VISIBLE) : (View.GONE));
            itemLabelType1ViewVISIBLEViewGONE = ((itemLabelType1) ? (View.VISIBLE) : (View.GONE));
            itemLabelType3ViewVISIBLEViewGONE = ((itemLabelType3) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Loads the avatar by employee id, passing the name along, through the component's
            // image interface.
            mBindingComponent.getImageViewInterface().bindAvatarById(this.avatar, itemEmpId, itemName);
            this.mboundView3.setVisibility(itemLabelType1ViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(itemLabelType2ViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(itemLabelType3ViewVISIBLEViewGONE);
            // Passes a Spanned, so the formatting carried by the HTML comment is kept in the text
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemHtmlComment);
            this.mboundView6.setVisibility(itemIsCommentEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
