/*
 * Holds the three views of a pre-selection employee row and the bindable WorkflowStep it shows.
 * AdapterFlowPreselEmployeeBindingImpl fills these fields from the mapped views and writes the
 * step into them.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterFlowPreselEmployeeBinding extends ViewDataBinding {

    /**
     * Takes views already located and cast by the subclass, which passes 0 for _localFieldCount.
     */
    public AdapterFlowPreselEmployeeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.flyco.roundview.RoundTextView selectEmployeeButton
        , android.widget.TextView nameText
        , android.widget.TextView summaryText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectEmployeeButton = selectEmployeeButton;
        this.nameText = nameText;
        this.summaryText = summaryText;
    }
    @NonNull
    public final com.flyco.roundview.RoundTextView selectEmployeeButton;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView summaryText;
    // variables
    @Bindable
    public app.flow.WorkflowStep mPreSelectItem;
}
