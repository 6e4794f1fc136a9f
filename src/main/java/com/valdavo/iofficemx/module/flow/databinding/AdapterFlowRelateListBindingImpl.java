/*
 * Binds one FlowRelateListItem to a list row: a RelativeLayout holding seven child views. A caller
 * sets the item through setVariable or setItem, which marks bit 0x1 dirty and requests a rebind.
 * executeBindings later reads the item's getters, formats three of them into string resources, and
 * writes text, text color and visibility to the views. The flags in mDirtyFlags are the only state
 * shared between the setters and executeBindings, and both sides lock this instance to reach them.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import cn.rongcloud.sealmeeting.BR;

import android.view.View;

import androidx.annotation.Nullable;

import com.valdavo.iofficemx.module.flow.R;

public class AdapterFlowRelateListBindingImpl extends AdapterFlowRelateListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;

    public AdapterFlowRelateListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are eight slots. Index 0 is the root RelativeLayout, and indices 1 to 7 are the
        // views passed to the superclass constructor. The filled array goes to the three-argument
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewsWithIds));
    }
    public AdapterFlowRelateListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. That is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.applyUserText.setTag(null);
        this.currentStepText.setTag(null);
        // rootLayout is a field of this class rather than the base class, so it is taken from
        // bindings[0] here.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.serialNumberText.setTag(null);
        this.taskNameText.setTag(null);
        this.taskPriorityMarginView.setTag(null);
        this.taskPriorityView.setTag(null);
        this.timeText.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll must come last so the
        // first full bind is scheduled only after every view field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced with 0x2, not OR-ed, so a pending item bit is dropped.
        // executeBindings still rebinds everything, because it tests the mask 0x3 and either bit
        // passes.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The rebind is requested outside the lock, so only the flag write is serialized.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from a setter or invalidateAll call until the next executeBindings, which
        // zeroes the flags.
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
        // Only BR.item is accepted, and any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (cn.rongcloud.sealmeeting.BR.item == variableId) {
            setItem((com.valdavo.iofficemx.module.flow.network.bean.FlowRelateListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is stored before bit 0x1 is set under the lock, so the bind pass that the flag
     * triggers reads the new item. A null item is accepted. notifyPropertyChanged tells observers
     * of BR.item, and requestRebind schedules executeBindings.
     */
    public void setItem(@Nullable com.valdavo.iofficemx.module.flow.network.bean.FlowRelateListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.rongcloud.sealmeeting.BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step. A setter that runs during this pass
        // therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCreateEmpName = null;
        java.lang.String itemTaskPriorityText = null;
        java.lang.String serialNumberTextAndroidStringFlowListSerialNumberItemSerialNumber = null;
        java.lang.String itemTaskName = null;
        java.lang.String itemFormattedTime = null;
        java.lang.String currentStepTextAndroidStringFlowListCurrentStepItemTokenName = null;
        java.lang.String applyUserTextAndroidStringFlowListApplyUserItemCreateEmpName = null;
        int itemTaskPriorityMarginVisibility = 0;
        com.valdavo.iofficemx.module.flow.network.bean.FlowRelateListItem item = this.mItem;
        java.lang.String itemSerialNumber = null;
        java.lang.String itemTokenName = null;
        int itemTitleColor = 0;

        // 0x3 covers the item bit (0x1) and the invalidateAll bit (0x2). Either one makes every
        // view below be recomputed and rewritten.
        long dirtyFlagsNumber = dirtyFlags & 0x3L;
        if (dirtyFlagsNumber != 0) {
            // With a null item the strings stay null, the title color stays 0 and the margin
            // visibility stays 0, which equals View.VISIBLE. The three resource strings below are
            // still formatted, using null arguments.
            if (item != null) {
                // read item.createEmpName
                itemCreateEmpName = item.getCreateEmpName();
                // read item.taskPriorityText
                itemTaskPriorityText = item.getTaskPriorityText();
                // read item.taskPriorityMarginVisibility
                itemTaskPriorityMarginVisibility = item.getTaskPriorityMarginVisibility();
                // read item.formattedTime
                itemFormattedTime = item.getFormattedTime();
                // read item.taskName
                itemTaskName = item.getTaskName();
                // read item.serialNumber
                itemSerialNumber = item.getSerialNumber();
                // read item.tokenName
                itemTokenName = item.getTokenName();
                // read item.getTitleColor(root.context)
                itemTitleColor = item.getTitleColor(getRoot().getContext());
            }


            // read @string/flow_list_apply_user
            applyUserTextAndroidStringFlowListApplyUserItemCreateEmpName = applyUserText.getResources().getString(R.string.flow_list_apply_user, itemCreateEmpName);
            // read @string/flow_list_serial_number
            serialNumberTextAndroidStringFlowListSerialNumberItemSerialNumber = serialNumberText.getResources().getString(R.string.flow_list_serial_number, itemSerialNumber);
            // read @string/flow_list_current_step
            currentStepTextAndroidStringFlowListCurrentStepItemTokenName = currentStepText.getResources().getString(R.string.flow_list_current_step, itemTokenName);
        }
        // Views are written only when a bit in 0x3 was set, so a pass with no dirty bits leaves
        // them untouched.
        if (dirtyFlagsNumber != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applyUserText, applyUserTextAndroidStringFlowListApplyUserItemCreateEmpName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentStepText, currentStepTextAndroidStringFlowListCurrentStepItemTokenName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumberText, serialNumberTextAndroidStringFlowListSerialNumberItemSerialNumber);
            // The color comes from item.getTitleColor with the root view's context. With no item
            // it is 0, which is a fully transparent color.
            this.taskNameText.setTextColor(itemTitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskNameText, itemTaskName);
            this.taskPriorityMarginView.setVisibility(itemTaskPriorityMarginVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskPriorityView, itemTaskPriorityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemFormattedTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
