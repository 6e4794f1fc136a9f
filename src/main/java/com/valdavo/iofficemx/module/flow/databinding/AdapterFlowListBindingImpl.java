package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.StringUtils;

import com.valdavo.iofficemx.module.flow.R;
import com.valdavo.iofficemx.module.flow.bean.FlowType;

import cn.rongcloud.sealmeeting.BR;

public class AdapterFlowListBindingImpl extends AdapterFlowListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public AdapterFlowListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots: 0 is the root RelativeLayout, and 1 to 9 are the icons, texts
        // and spacer cast in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public AdapterFlowListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.notifyIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.applyUserText.setTag(null);
        this.currentStepText.setTag(null);
        this.timeText.setTag(null);
        this.taskNameText.setTag(null);
        this.serialNumberText.setTag(null);
        this.taskPriorityText.setTag(null);
        this.taskPriorityMargin.setTag(null);
        this.todoIcon.setTag(null);
        setRootTag(root);
        // Replaces the field initializer's all-ones value with 0x2, so the first pass runs every
        // block under the 0x3 mask.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id here is BR.flowItem, not BR.item. Passing BR.item returns false.
        if (BR.flowItem == variableId) {
            setItem((com.valdavo.iofficemx.module.flow.network.bean.FlowListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.valdavo.iofficemx.module.flow.network.bean.FlowListItem Item) {
        // Only stores the reference, and the views change when the scheduled executeBindings runs.
        // Later changes inside the item are not observed, so setItem must be called again to
        // repaint.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.flowItem);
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
        // Snapshots and clears the flags under the lock, so bits raised by a setter during this
        // pass trigger a pass of their own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTaskPriorityText = null;
        int itemNotifyVisibleInt0Int8 = 0;
        int todoIconRemoteViewsVISIBLEInt8 = 0;
        int itemTaskPriorityMarginVisibility = 0;
        boolean itemOpenTimeEmpty = false;
        java.lang.String itemFormattedTime = null;
        boolean todoIconRemoteViewsVISIBLEInt8IntItemFlowTypeFlowTypeTodo = false;
        java.lang.String currentStepTextAndroidStringFlowListCurrentStepItemTokenName = null;
        java.lang.String applyUserTextAndroidStringFlowListApplyUserItemCreateEmpName = null;
        java.lang.String itemCreateEmpName = null;
        java.lang.String serialNumberTextAndroidStringFlowListSerialNumberItemSerialNumber = null;
        java.lang.String itemSerialNumber = null;
        java.lang.String itemTaskName = null;
        com.valdavo.iofficemx.module.flow.bean.FlowType itemFlowType = null;
        int itemColor = 0;
        com.valdavo.iofficemx.module.flow.network.bean.FlowListItem item = mItem;
        java.lang.String itemOpenTime = null;
        java.lang.String itemTokenName = null;

        // Both an item change (0x1) and a full rebind (0x2) recompute every value; nothing is
        // computed per field.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the strings null, the color 0 and both visibility ints 0,
                // which equals View.VISIBLE.
                if (item != null) {
                    // read item.taskPriorityText
                    itemTaskPriorityText = item.getTaskPriorityText();
                    // read item.taskPriorityMarginVisibility
                    itemTaskPriorityMarginVisibility = item.getTaskPriorityMarginVisibility();
                    // read item.openTime
                    itemOpenTime = item.getOpenTime();
                    // read item.createEmpName
                    itemCreateEmpName = item.getCreateEmpName();
                    // read item.getTitleColor(context)
                    itemColor = item.getTitleColor(getRoot().getContext());
                    // read item.tokenName
                    itemTokenName = item.getTokenName();
                    // read item.notifyVisible()
                    itemNotifyVisibleInt0Int8 = item.notifyVisible();
                    // read item.formattedTime
                    itemFormattedTime = item.getFormattedTime();
                    // read item.serialNumber
                    itemSerialNumber = item.getSerialNumber();
                    // read item.taskName
                    itemTaskName = item.getTaskName();
                }


                // read StringUtils.isEmpty(item.openTime)
                itemOpenTimeEmpty = StringUtils.isEmpty(itemOpenTime);
                // read @string/flow_list_apply_user(item.createEmpName)
                applyUserTextAndroidStringFlowListApplyUserItemCreateEmpName = applyUserText.getResources().getString(R.string.flow_list_apply_user, itemCreateEmpName);
                // read @string/flow_list_current_step(item.tokenName)
                currentStepTextAndroidStringFlowListCurrentStepItemTokenName = currentStepText.getResources().getString(R.string.flow_list_current_step, itemTokenName);
                // read @string/flow_list_serial_number(item.serialNumber)
                serialNumberTextAndroidStringFlowListSerialNumberItemSerialNumber = serialNumberText.getResources().getString(R.string.flow_list_serial_number, itemSerialNumber);
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemOpenTimeEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            if (item != null) {
                // read item.flowType
                itemFlowType = item.getFlowType();
            }
            // read item.flowType == FlowType.Todo
            todoIconRemoteViewsVISIBLEInt8IntItemFlowTypeFlowTypeTodo = itemFlowType == FlowType.Todo;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the todo icon needs both the openTime check and FlowType.Todo
            if (!itemOpenTimeEmpty) {
                todoIconRemoteViewsVISIBLEInt8IntItemFlowTypeFlowTypeTodo = false;
            }
            // Bits 0x8 and 0x4 record the decision in the local copy only; mDirtyFlags itself is
            // not changed.
            if((dirtyFlags & 0x3L) != 0) {
                if(todoIconRemoteViewsVISIBLEInt8IntItemFlowTypeFlowTypeTodo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            todoIconRemoteViewsVISIBLEInt8 = todoIconRemoteViewsVISIBLEInt8IntItemFlowTypeFlowTypeTodo ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // notifyVisible() returns the visibility int itself, and it is applied unchanged.
            this.notifyIcon.setVisibility(itemNotifyVisibleInt0Int8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applyUserText, applyUserTextAndroidStringFlowListApplyUserItemCreateEmpName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentStepText, currentStepTextAndroidStringFlowListCurrentStepItemTokenName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemFormattedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskNameText, itemTaskName);
            // For a null item the color is 0, which as a color int is fully transparent.
            this.taskNameText.setTextColor(itemColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumberText, serialNumberTextAndroidStringFlowListSerialNumberItemSerialNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskPriorityText, itemTaskPriorityText);
            // Another int taken from the item and used as-is for the spacer's visibility.
            this.taskPriorityMargin.setVisibility(itemTaskPriorityMarginVisibility);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item this is GONE whatever StringUtils.isEmpty returns for null, because
            // flowType is then null.
            this.todoIcon.setVisibility(todoIconRemoteViewsVISIBLEInt8);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
