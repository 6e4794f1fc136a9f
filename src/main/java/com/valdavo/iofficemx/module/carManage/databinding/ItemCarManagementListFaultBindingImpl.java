/*
 * Shows one CarMyListModel as a fault row, writing its creator, creator date text and car number
 * text into three text views. The constructor maps seven slots, passes the images, the separator
 * and two text views to the parent, keeps creatorText here and calls invalidateAll.
 * setCarListModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings rewrites all three
 * text views when either bit is set.
 */
package com.valdavo.iofficemx.module.carManage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

import com.valdavo.iofficemx.module.carManage.R;

public class ItemCarManagementListFaultBindingImpl extends ItemCarManagementListFaultBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The separator and the two images have no binding tag, so they are found by id in slots
        // 4, 5 and 6, all below the array size of 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.imUser, 5);
        sViewsWithIds.put(R.id.imTime, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView creatorText;

    public ItemCarManagementListFaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemCarManagementListFaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 and 5 are the image views imTime and imUser, slot 4 is the separator, slot 3 is
        // creatorDateText and slot 1 is carNumberText. Slot 2 stays here as creatorText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.creatorText = (android.widget.TextView) bindings[2];
        this.creatorText.setTag(null);
        this.creatorDateText.setTag(null);
        this.carNumberText.setTag(null);
        setRootTag(root);
        // The all-ones start value is replaced by 0x2, and one bind is scheduled so the row is
        // written before any model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the bits under the same lock the setter uses; any bit still set means a bind
            // is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes BR.model to setCarListModel. A value of another type throws on the cast,
        // and other ids return false.
        if (BR.model == variableId) {
            setCarListModel((com.valdavo.iofficemx.module.carManage.model.CarMyListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCarListModel(@Nullable com.valdavo.iofficemx.module.carManage.model.CarMyListModel Model) {
        this.model = Model;
        synchronized(this) {
            // OR-ing rather than assigning keeps a pending 0x2, so a single pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed under the lock, so a model set during this pass
            // raises a new bit and is bound next time.
            mDirtyFlags = 0;
        }
        java.lang.String modelCreatorDateText = null;
        java.lang.String modelCreator = null;
        java.lang.String modelCarNumberText = null;
        com.valdavo.iofficemx.module.carManage.model.CarMyListModel model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {



                // The image views and separator are never written here, only the three text views.
                // With a null model all three strings stay null, so for example
                // setCarListModel(null) leaves flags 0x1 and every text view is cleared.
                if (model != null) {
                    // read model.creatorDateText
                    modelCreatorDateText = model.getCreatorDateText();
                    // read model.creator
                    modelCreator = model.getCreator();
                    // read model.carNumberText
                    modelCarNumberText = model.getCarNumberText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creatorText, modelCreator);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creatorDateText, modelCreatorDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carNumberText, modelCarNumberText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
