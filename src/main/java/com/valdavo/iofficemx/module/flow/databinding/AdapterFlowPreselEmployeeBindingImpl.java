/*
 * Binds a pre-selection row to a WorkflowStep. summaryText shows the step name, and nameText shows
 * either the receivers' names in black or a no-employee string in the sub-text color.
 * setPreSelectItem stores the step, raises bit 0x1 and schedules a rebind. executeBindings counts
 * the receivers, uses local bits to decide whether getReceiverNames() is called at all, and writes
 * the text and color. The select button is mapped but receives no bound value.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdavo.iofficemx.module.flow.R;

import cn.rongcloud.sealmeeting.BR;

public class AdapterFlowPreselEmployeeBindingImpl extends AdapterFlowPreselEmployeeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The select button carries no binding expression, so mapBindings finds it by its id and
        // places it at index 3. It is the only mapped view whose tag is not cleared below.
        sViewsWithIds.put(R.id.btnSelectEmployee, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public AdapterFlowPreselEmployeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root, 1 summaryText, 2 nameText and 3 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AdapterFlowPreselEmployeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.flyco.roundview.RoundTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x2, so the first pass fills the texts.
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
        if (BR.preSelectItem == variableId) {
            setPreSelectItem((app.flow.WorkflowStep) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPreSelectItem(@Nullable app.flow.WorkflowStep PreSelectItem) {
        // A later change inside the step is not observed; call this again to repaint.
        this.mPreSelectItem = PreSelectItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.preSelectItem);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String receiverNames = null;
        java.util.ArrayList<com.valdavo.iofficemx.network.model.privilege.Employee> preSelectItemReceivers = null;
        boolean preSelectItemReceiversSizeInt0 = false;
        int nameTextColor = 0;
        java.lang.String preSelectItemStepName = null;
        app.flow.WorkflowStep preSelectItem = mPreSelectItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null step leaves receivers null, which counts as zero receivers below. The row
                // then shows the no-employee text in the sub-text color and a null summary.
                if (preSelectItem != null) {
                    // read preSelectItem.stepName
                    preSelectItemStepName = preSelectItem.getStepName();
                    // read preSelectItem.receivers
                    preSelectItemReceivers = preSelectItem.getReceivers();
                }


                // read (preSelectItem.receivers.size() == 0)
                preSelectItemReceiversSizeInt0 = ((preSelectItemReceivers != null) ? preSelectItemReceivers.size() : 0) == 0;
            // Local bits: 0x8 and 0x20 mean no receivers, and 0x4 and 0x10 mean otherwise. Only
            // 0x4 is tested, to gate the names lookup.
            if((dirtyFlags & 0x3L) != 0) {
                if(preSelectItemReceiversSizeInt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read (preSelectItem.receivers.size() == 0) ? @color/theme_blue_sub_text : @color/black
                nameTextColor = ((preSelectItemReceiversSizeInt0) ? (getColorFromResource(nameText, R.color.theme_blue_sub_text)) : (getColorFromResource(nameText, R.color.black)));
        }
        // getReceiverNames() runs only when there is at least one receiver. Example: two receivers
        // set 0x4, so the names are read and shown in black.
        if ((dirtyFlags & 0x4L) != 0) {
            if (preSelectItem != null) {
                // read preSelectItem.getReceiverNames()
                receiverNames = preSelectItem.getReceiverNames();
            }
        }

        java.lang.String nameTextAndroidStringFlowPreSelectNoEmployee = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With no receivers the no-employee string takes the place of receiverNames, so one
            // setText call covers both cases.
            if(preSelectItemReceiversSizeInt0) {
                // read @string/flow_pre_select_no_employee
                nameTextAndroidStringFlowPreSelectNoEmployee = nameText.getResources().getString(R.string.flow_pre_select_no_employee);
                // read ((preSelectItem.receivers.size() == 0) ? @string/flow_pre_select_no_employee : receiverNames)
                receiverNames = nameTextAndroidStringFlowPreSelectNoEmployee;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Text, color and summary are written only under the 0x3 mask, after both branches
            // have settled receiverNames.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, receiverNames);
            this.nameText.setTextColor(nameTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, preSelectItemStepName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): preSelectItem
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
