/*
 * Binds a pre-selection list row to a WorkflowStep: a title, a check icon, a select button and a
 * receivers text. The step's selected flag drives the icon, the button's enabled state and its
 * color. Its editable flag shows or hides both the button and the receivers text. An empty
 * receiver list swaps the names for a no-employee string. setPreSelectItem raises bit 0x1 and
 * schedules a rebind, invalidateAll uses 0x4, and executeBindings works under mask 0x5, so bit 0x2
 * of the dialog fragment never leads to a view update.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.valdavo.iofficemx.module.flow.R;

import cn.rongcloud.sealmeeting.BR;

public class AdapterFlowPreselListBindingImpl extends AdapterFlowPreselListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public AdapterFlowPreselListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the check icon, 2 the title, 3 the select button and 4 the
        // receivers text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AdapterFlowPreselListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.flyco.roundview.RoundTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.selectButton.setTag(null);
        this.checkIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.employeeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind is bit 0x4 here, because bits 0x1 and 0x2 belong to the two
                // variables.
                mDirtyFlags = 0x4L;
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
        // Either id is accepted, and a value of the wrong type fails its cast with
        // ClassCastException.
        if (BR.preSelectItem == variableId) {
            setPreSelectItem((app.flow.WorkflowStep) variable);
        }
        else if (BR.dialogFragment == variableId) {
            setDialogFragment((com.valdavo.iofficemx.module.flow.fragment.BpmPreSelDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPreSelectItem(@Nullable app.flow.WorkflowStep PreSelectItem) {
        this.mPreSelectItem = PreSelectItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.preSelectItem);
        super.requestRebind();
    }
    public void setDialogFragment(@Nullable com.valdavo.iofficemx.module.flow.fragment.BpmPreSelDialogFragment DialogFragment) {
        // Stores the fragment only: no dirty bit, no notification and no rebind.
        this.mDialogFragment = DialogFragment;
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
        // Snapshots and clears the flags under the lock before mPreSelectItem is used.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.flow.WorkflowStep preSelectItem = mPreSelectItem;
        int employeeTextColor = 0;
        java.lang.String employeeTextTextAndroidStringFlowPreSelectNoEmployee = null;
        java.lang.String preSelectItemStepName = null;
        android.graphics.drawable.Drawable checkIconDrawable = null;
        java.lang.String preSelectItemReceiverNames = null;
        boolean preSelectItemSelected = false;
        int selectButtonTextColor = 0;
        int employeeTextRemoteViewsVISIBLEInt8 = 0;
        boolean preSelectItemEditable = false;
        java.util.ArrayList<com.valdavo.iofficemx.network.model.privilege.Employee> preSelectItemReceivers = null;
        boolean preSelectItemReceiversSizeInt0 = false;

        // 0x5 means the step changed or a full rebind is due. Example: setPreSelectItem after the
        // first pass leaves 0x1, and 0x1 & 0x5 is non-zero, so every value below is recomputed.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null step leaves selected and editable false and receivers null. The row then
                // shows a gray icon and a disabled button, and hides both the button and the
                // receivers text.
                if (preSelectItem != null) {
                    // read preSelectItem.stepName
                    preSelectItemStepName = preSelectItem.getStepName();
                    // read preSelectItem.isSelected()
                    preSelectItemSelected = preSelectItem.isSelected();
                    // read preSelectItem.isEditable()
                    preSelectItemEditable = preSelectItem.isEditable();
                    // read preSelectItem.receivers
                    preSelectItemReceivers = preSelectItem.getReceivers();
                }
                // Local bits record selected (0x40, 0x1000) or not (0x20, 0x800), and below,
                // editable (0x100 or 0x80). The color and drawable are then picked straight from
                // the booleans.
                if((dirtyFlags & 0x5L) != 0) {
                    if(preSelectItemSelected) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(preSelectItemEditable) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read preSelectItem.selected ? @color/theme_blue : @color/theme_blue_sub_text
                selectButtonTextColor = ((preSelectItemSelected) ? (getColorFromResource(selectButton, R.color.theme_blue)) : (getColorFromResource(selectButton, R.color.theme_blue_sub_text)));
                // Both icons are loaded through AppCompatResources with the icon's context; the
                // themed one marks a selected step.
                if(preSelectItemSelected) {
                        checkIconDrawable = AppCompatResources.getDrawable(checkIcon.getContext(), R.drawable.ic_checked_theme_20dp);
                }
                else {
                        checkIconDrawable = AppCompatResources.getDrawable(checkIcon.getContext(), R.drawable.ic_checked_gray_20dp);
                }
            // One visibility value, shown when editable and gone otherwise, is applied later to
            // both the select button and the receivers text.
            if(preSelectItemEditable) {
                // read preSelectItem.editable ? View.VISIBLE : View.GONE
                employeeTextRemoteViewsVISIBLEInt8 = 0;
            }
            else {
                // read preSelectItem.editable ? View.VISIBLE : View.GONE
                employeeTextRemoteViewsVISIBLEInt8 = 8;
            }
            // read (preSelectItem.receivers.size() == 0)
            preSelectItemReceiversSizeInt0 = ((preSelectItemReceivers != null) ? preSelectItemReceivers.size() : 0) == 0;
            // 0x8 marks at least one receiver. It is the only one of these bits tested later, to
            // gate getReceiverNames().
            if((dirtyFlags & 0x5L) != 0) {
                if(preSelectItemReceiversSizeInt0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
            }
            // read (preSelectItem.receivers.size() == 0) ? @color/theme_blue_sub_text : @color/black
            employeeTextColor = ((preSelectItemReceiversSizeInt0) ? (getColorFromResource(employeeText, R.color.theme_blue_sub_text)) : (getColorFromResource(employeeText, R.color.black)));
        }
        // Example: a step with two receivers sets 0x8, so the names are read and shown in black.
        // With no receivers the call is skipped.
        if ((dirtyFlags & 0x8L) != 0) {
            if (preSelectItem != null) {
                // read preSelectItem.getReceiverNames()
                preSelectItemReceiverNames = preSelectItem.getReceiverNames();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // With no receivers the no-employee string replaces the names, so one setText call
            // handles both cases.
            if(preSelectItemReceiversSizeInt0) {
                // read @string/flow_pre_select_no_employee
                employeeTextTextAndroidStringFlowPreSelectNoEmployee = employeeText.getResources().getString(R.string.flow_pre_select_no_employee);
                // read (preSelectItem.receivers.size() == 0) ? @string/flow_pre_select_no_employee : preSelectItem.getReceiverNames()
                preSelectItemReceiverNames = employeeTextTextAndroidStringFlowPreSelectNoEmployee;
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The button is enabled only while the step is selected, so an unselected but editable
            // row shows the button disabled.
            this.selectButton.setEnabled(preSelectItemSelected);
            this.selectButton.setTextColor(selectButtonTextColor);
            this.selectButton.setVisibility(employeeTextRemoteViewsVISIBLEInt8);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkIcon, checkIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.employeeText, preSelectItemReceiverNames);
            this.employeeText.setTextColor(employeeTextColor);
            // The receivers text uses the same editable-based visibility value as the button.
            this.employeeText.setVisibility(employeeTextRemoteViewsVISIBLEInt8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, preSelectItemStepName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): preSelectItem
        flag 1 (0x2L): dialogFragment
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
