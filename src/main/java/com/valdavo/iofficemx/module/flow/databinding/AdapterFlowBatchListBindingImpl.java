/*
 * Binds one batch to-do row, a RelativeLayout with a check box and five text views, to a
 * BatchToDoListItem. setItem (or setVariable with BR.item) stores the item, raises bit 0x1 in
 * mDirtyFlags and schedules a rebind. executeBindings then reads the item's getters, formats three
 * values through string resources and writes everything into the views. The check box is two-way:
 * selectedListener is attached only on a full rebind (bit 0x2) and copies the checked state back
 * into item.selected. mDirtyFlags is shared by the setters and executeBindings and is only changed
 * inside synchronized(this).
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.valdavo.iofficemx.module.flow.R;

import cn.rongcloud.sealmeeting.BR;

public class AdapterFlowBatchListBindingImpl extends AdapterFlowBatchListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // writes the check box state back into item.selected
    public InverseBindingListener selectedListener = new InverseBindingListener() {
        // Called through the listeners that executeBindings attaches when the check state changes.
        // It reads the view first and then whichever item is bound at that moment, so a toggle is
        // written to the most recently set item.
        @Override
        public void onChange() {
            // checkBox.checked
            boolean checkBoxChecked = checkBox.isChecked();
            // item
            com.valdavo.iofficemx.module.flow.network.bean.BatchToDoListItem item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            // With no item bound, the new checked state lives only in the view, and the next
            // rebind resets it to unchecked.
            if (itemJavaLangObjectNull) {
                item.setSelected(checkBoxChecked);
            }
        }
    };

    public AdapterFlowBatchListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Layout of the returned array: 0 is the root RelativeLayout, 1 the check box and 2 to 6
        // the text views. The casts in the next constructor depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AdapterFlowBatchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, which matches onFieldChange returning false for every
        // id.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.applyUserText.setTag(null);
        this.timeText.setTag(null);
        this.serialNumberText.setTag(null);
        this.taskNameText.setTag(null);
        this.currentStepText.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point. This call
        // overwrites it with 0x2, so the first pass both fills the views and attaches
        // selectedListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone passes both the 0x3 value test and the 0x2
                // listener test.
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
        if (BR.item == variableId) {
            setItem((com.valdavo.iofficemx.module.flow.network.bean.BatchToDoListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.valdavo.iofficemx.module.flow.network.bean.BatchToDoListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs in bit 0x1 so that a pending full rebind (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A setter that runs during this pass raises
        // fresh bits and requests its own pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSerialNumber = null;
        boolean itemSelected = false;
        java.lang.String serialNumberTextAndroidStringFlowListSerialNumberItemSerialNumber = null;
        java.lang.String itemTokenName = null;
        java.lang.String itemFormattedTime = null;
        java.lang.String applyUserTextAndroidStringFlowListApplyUserItemCreateEmpName = null;
        java.lang.String itemCreateEmpName = null;
        java.lang.String currentStepTextAndroidStringFlowListCurrentStepItemTokenName = null;
        java.lang.String itemTaskName = null;
        com.valdavo.iofficemx.module.flow.network.bean.BatchToDoListItem item = mItem;

        // 0x3 covers an item change or a full rebind. Example: setItem after the first pass leaves
        // the flags at 0x1, which passes here and at the apply block but fails the 0x2 listener
        // test.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default (null texts, an unchecked box),
                // and the three format calls still run with a null argument.
                if (item != null) {
                    // read item.serialNumber
                    itemSerialNumber = item.getSerialNumber();
                    // read item.tokenName
                    itemTokenName = item.getTokenName();
                    // read item.formattedTime
                    itemFormattedTime = item.getFormattedTime();
                    // read item.selected
                    itemSelected = item.getSelected();
                    // read item.createEmpName
                    itemCreateEmpName = item.getCreateEmpName();
                    // read item.taskName
                    itemTaskName = item.getTaskName();
                }


                // read @string/flow_list_serial_number(item.serialNumber)
                serialNumberTextAndroidStringFlowListSerialNumberItemSerialNumber = serialNumberText.getResources().getString(R.string.flow_list_serial_number, itemSerialNumber);
                // read @string/flow_list_current_step(item.tokenName)
                currentStepTextAndroidStringFlowListCurrentStepItemTokenName = currentStepText.getResources().getString(R.string.flow_list_current_step, itemTokenName);
                // read @string/flow_list_apply_user(item.createEmpName)
                applyUserTextAndroidStringFlowListApplyUserItemCreateEmpName = applyUserText.getResources().getString(R.string.flow_list_apply_user, itemCreateEmpName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applyUserText, applyUserTextAndroidStringFlowListApplyUserItemCreateEmpName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemFormattedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumberText, serialNumberTextAndroidStringFlowListSerialNumberItemSerialNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskNameText, itemTaskName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentStepText, currentStepTextAndroidStringFlowListCurrentStepItemTokenName);
        }
        // Only the full-rebind bit attaches selectedListener, so changing the item does not
        // register the listeners again.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, selectedListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
