/*
 * Holds the four views of a pre-selection list row and two bindable variables: the WorkflowStep
 * shown and a BpmPreSelDialogFragment. AdapterFlowPreselListBindingImpl assigns the views and
 * binds the step.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterFlowPreselListBinding extends ViewDataBinding {

    /**
     * The views arrive already cast by the subclass. The order of its arguments decides which view
     * lands in which field.
     */
    public AdapterFlowPreselListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.flyco.roundview.RoundTextView selectButton
        , android.widget.ImageView checkIcon
        , android.widget.TextView employeeText
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectButton = selectButton;
        this.checkIcon = checkIcon;
        this.employeeText = employeeText;
        this.titleText = titleText;
    }
    @NonNull
    public final com.flyco.roundview.RoundTextView selectButton;
    @NonNull
    public final android.widget.ImageView checkIcon;
    @NonNull
    public final android.widget.TextView employeeText;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Bindable
    public app.flow.WorkflowStep mPreSelectItem;
    /**
     * Assigned by setDialogFragment, which raises no dirty bit.
     */
    @Bindable
    public com.valdavo.iofficemx.module.flow.fragment.BpmPreSelDialogFragment mDialogFragment;
}
