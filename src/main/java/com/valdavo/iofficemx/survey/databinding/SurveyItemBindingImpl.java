/*
 * Fills a card row with a SurveyItemBean's name, creator department name and time. mapBindings
 * places the card and three text views in slots 0 to 3. setItem stores the bean, sets bit 0x1,
 * notifies BR.item and schedules a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags. When either bit is set it reads the three getters
 * and writes them to the text views, so a null bean blanks all three.
 */
package com.valdavo.iofficemx.survey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.BR;

public class SurveyItemBindingImpl extends SurveyItemBinding  {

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
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView creatorText;
    @NonNull
    public final android.widget.TextView timeText;

    public SurveyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the card root and its three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SurveyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Each mapped view's tag is reset to null once the field holds it.
        this.cardView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.creatorText = (android.widget.TextView) bindings[2];
        this.creatorText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Setting it from the constructor makes the first
                // pass write the views even before any item is set.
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
        // Only BR.item is taken. Other ids return false so the caller knows the variable did not
        // apply here.
        if (BR.item == variableId) {
            setItem((com.valdavo.iofficemx.survey.network.model.list.SurveyItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.valdavo.iofficemx.survey.network.model.list.SurveyItemBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 refresh. setItem with the same bean still triggers a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String itemTime = null;
        java.lang.String itemCreatorCDepName = null;
        java.lang.String itemName = null;

        synchronized(this) {
            // Flags are copied and zeroed in one locked step. A setItem that arrives during the
            // pass therefore marks the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdavo.iofficemx.survey.network.model.list.SurveyItemBean item = mItem;
        // 0x3 covers both bits. Example: after setItem alone, dirtyFlags is 0x1; 0x1 & 0x3 is
        // nonzero, so the bean is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.time
                    itemTime = item.getTime();
                    // read item.creatorCDepName
                    itemCreatorCDepName = item.getCreatorCDepName();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creatorText, itemCreatorCDepName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemTime);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
