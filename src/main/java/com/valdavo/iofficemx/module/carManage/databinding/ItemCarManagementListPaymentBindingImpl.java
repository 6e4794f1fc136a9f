/*
 * Shows one CarMyListModel as a payment row, writing its creator, cost text, pay date text, car
 * number text and usege value into five text views. The constructor maps nine slots and passes
 * images, a separator and text views to the parent. creatorText stays here, and the constructor
 * ends with invalidateAll. setCarListModel, directly or through setVariable with BR.model, stores
 * the model and sets bit 0x1, and invalidateAll sets bit 0x2. Either bit makes executeBindings
 * reread the model and write all five views.
 */
package com.valdavo.iofficemx.module.carManage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

import com.valdavo.iofficemx.module.carManage.R;

public class ItemCarManagementListPaymentBindingImpl extends ItemCarManagementListPaymentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The separator and two image views are found by id in slots 6, 7 and 8, which must stay
        // below the array size of 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.imUser, 7);
        sViewsWithIds.put(R.id.imTime, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView creatorText;

    public ItemCarManagementListPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemCarManagementListPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8, 7, 6, 3, 5, 1 and 2 go to the parent in its constructor's parameter order. Slot
        // 4 is kept here as creatorText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.creatorText = (android.widget.TextView) bindings[4];
        this.creatorText.setTag(null);
        this.costText.setTag(null);
        this.payDateText.setTag(null);
        this.carNumberText.setTag(null);
        this.usage.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2 and requests a bind, so all five views are
        // written once at creation.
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
        // Checks the bits under the lock shared with the setter and executeBindings. A nonzero
        // value means a pass is still due.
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
        // A value that is not a CarMyListModel throws on the cast. Ids other than BR.model return
        // false and leave the flags unchanged.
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
            // The bit is OR-ed in, so a pending 0x2 survives until the next executeBindings clears
            // both.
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
            // Copying and zeroing under the lock means a model set during this pass marks another
            // pass rather than being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String modelCostText = null;
        java.lang.String modelCreator = null;
        java.lang.String modelPayDateText = null;
        java.lang.String modelCarNumberText = null;
        java.lang.String modelUsege = null;
        com.valdavo.iofficemx.module.carManage.model.CarMyListModel model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model keeps all five strings null. For example, setCarListModel(null)
                // gives flags 0x1, 0x1 & 0x3 is nonzero, and every text view, including usage, is
                // set to null.
                if (model != null) {
                    // read model.costText
                    modelCostText = model.getCostText();
                    // read model.creator
                    modelCreator = model.getCreator();
                    // read model.payDateText
                    modelPayDateText = model.getPayDateText();
                    // read model.carNumberText
                    modelCarNumberText = model.getCarNumberText();
                    // read model.usege
                    modelUsege = model.getUsege();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creatorText, modelCreator);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.costText, modelCostText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payDateText, modelPayDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carNumberText, modelCarNumberText);
            // The usage view takes the value of getUsege, the getter read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usage, modelUsege);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
