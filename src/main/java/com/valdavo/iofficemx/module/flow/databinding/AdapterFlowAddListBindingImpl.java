/*
 * Binds a FlowRelateListItem to a list row: a task name tinted with the item's title color, serial
 * number, applicant, current step, time, priority text and a priority spacer whose visibility
 * comes from the item. Three of the texts are built from string resources with an item field as
 * the format argument. Setting the item raises a dirty bit and requests a rebind. executeBindings
 * then reads every value and writes all the views in one pass.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.iofficemx.module.flow.R;
import com.valdavo.iofficemx.module.flow.network.bean.FlowRelateListItem;

import cn.rongcloud.sealmeeting.BR;

public class AdapterFlowAddListBindingImpl extends AdapterFlowAddListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The btnIsSelectEd checkbox is mapped by id to slot 8 because it has no binding
        // expression, so the constructor below neither clears its tag nor writes to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnIsSelectEd, 8);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public AdapterFlowAddListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 7 are the bound views and 8 is the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public AdapterFlowAddListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is: 8 checkbox, 6 apply user, 4 current step, 7 time, 1 task name, 5
        // serial number, 2 priority, 3 priority margin. This order must match the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (View) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.applyUserText.setTag(null);
        this.currentStepText.setTag(null);
        this.timeText.setTag(null);
        this.taskNameText.setTag(null);
        this.serialNumberText.setTag(null);
        this.priorityText.setTag(null);
        this.priorityMargin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind: 0x2 & 0x3 is non-zero even before any item is set.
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
        // Only the listItem variable is accepted. Any other id returns false.
        if (BR.listItem == variableId) {
            setListItem((FlowRelateListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListItem(@Nullable FlowRelateListItem ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. For example, flags 0 become 0x1, and 0x1 & 0x3 =
            // 1 rebinds every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listItem);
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
            mDirtyFlags = 0;
        }
        java.lang.String llistItemGetTaskPriorityText = null;
        int llistItemGetTaskPriorityMarginVisibility = 0;
        java.lang.String llistItemGetFormattedTime = null;
        java.lang.String customTaskCreateEmpNameResourcesGetStringFlowListApplyUserCustomTaskCreateEmpName = null;
        java.lang.String llistItemGetSerialNumber = null;
        int llistItemGetTitleColorB = 0;
        java.lang.String customTaskCTokenNameResourcesGetStringFlowListCurrentStepCustomTaskCTokenName = null;
        java.lang.String llistItemGetTaskName = null;
        java.lang.String llistItemGetTokenName = null;
        java.lang.String llistItemGetCreateEmpName = null;
        FlowRelateListItem listItem = mListItem;
        android.content.res.Resources customTaskCreateEmpNameResourcesGetStringFlowListApplyUser = null;
        android.content.res.Resources llistItemGetSerialNumberFResources = null;
        java.lang.String customTaskCreateEmpNameResourcesGetStringFlowListApplyUserJavaLangString0 = null;
        android.content.res.Resources customTaskCTokenNameResourcesGetStringFlowListCurrentStep = null;

        // All eight views depend on the item, so a single mask covers them. There is no partial
        // update, and any change rewrites the whole row.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, the strings stay null, and the margin visibility and title color
            // stay 0.
            if (listItem != null) {
                // read listItem.getTaskPriorityText()
                llistItemGetTaskPriorityText = listItem.getTaskPriorityText();
                // read listItem.getTaskPriorityMarginVisibility()
                llistItemGetTaskPriorityMarginVisibility = listItem.getTaskPriorityMarginVisibility();
                // read listItem.getFormattedTime()
                llistItemGetFormattedTime = listItem.getFormattedTime();
                // read listItem.getCreateEmpName()
                llistItemGetCreateEmpName = listItem.getCreateEmpName();
                // read listItem.getTitleColor(getRoot().getContext())
                llistItemGetTitleColorB = listItem.getTitleColor(getRoot().getContext());
                // read listItem.getSerialNumber()
                llistItemGetSerialNumber = listItem.getSerialNumber();
                // read listItem.getTokenName()
                llistItemGetTokenName = listItem.getTokenName();
                // read listItem.getTaskName()
                llistItemGetTaskName = listItem.getTaskName();
            }

                // format @string/flow_list_apply_user with listItem.createEmpName
                customTaskCreateEmpNameResourcesGetStringFlowListApplyUser = this.applyUserText.getResources();
                // These three format calls run even when listItem is null, with a null format
                // argument. Each view's own Resources are used to look up its string.
                customTaskCreateEmpNameResourcesGetStringFlowListApplyUserCustomTaskCreateEmpName = customTaskCreateEmpNameResourcesGetStringFlowListApplyUser.getString(R.string.flow_list_apply_user, llistItemGetCreateEmpName);

                // format @string/flow_list_serial_number with listItem.serialNumber
                llistItemGetSerialNumberFResources = this.serialNumberText.getResources();
                customTaskCreateEmpNameResourcesGetStringFlowListApplyUserJavaLangString0 = llistItemGetSerialNumberFResources.getString(R.string.flow_list_serial_number, llistItemGetSerialNumber);
                // format @string/flow_list_current_step with listItem.tokenName
                customTaskCTokenNameResourcesGetStringFlowListCurrentStep = this.currentStepText.getResources();
                customTaskCTokenNameResourcesGetStringFlowListCurrentStepCustomTaskCTokenName = customTaskCTokenNameResourcesGetStringFlowListCurrentStep.getString(R.string.flow_list_current_step, llistItemGetTokenName);
        }
        // Writes happen after every value has been computed, so a row never shows fields from two
        // different items.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.applyUserText, customTaskCreateEmpNameResourcesGetStringFlowListApplyUserCustomTaskCreateEmpName);
            TextViewBindingAdapter.setText(this.currentStepText, customTaskCTokenNameResourcesGetStringFlowListCurrentStepCustomTaskCTokenName);
            TextViewBindingAdapter.setText(this.timeText, llistItemGetFormattedTime);
            TextViewBindingAdapter.setText(this.taskNameText, llistItemGetTaskName);
            // This sets the color directly from getTitleColor(context). With a null item, the
            // color argument is 0.
            this.taskNameText.setTextColor(llistItemGetTitleColorB);
            TextViewBindingAdapter.setText(this.serialNumberText, customTaskCreateEmpNameResourcesGetStringFlowListApplyUserJavaLangString0);
            TextViewBindingAdapter.setText(this.priorityText, llistItemGetTaskPriorityText);
            // With a null item, the value 0 is passed here, and 0 equals View.VISIBLE.
            this.priorityMargin.setVisibility(llistItemGetTaskPriorityMarginVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItem
        flag 1 (0x2L): null
    flag mapping end*/
}
