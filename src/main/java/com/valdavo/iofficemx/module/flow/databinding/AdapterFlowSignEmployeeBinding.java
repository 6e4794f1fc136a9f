/*
 * Declares a binding base that holds one Employee in the bindable mEmployee field and passes its
 * constructor arguments unchanged to ViewDataBinding, leaving views to the subclass.
 */
package com.valdavo.iofficemx.module.flow.databinding;

public abstract class AdapterFlowSignEmployeeBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @androidx.databinding.Bindable
    public com.valdavo.iofficemx.network.model.privilege.Employee mEmployee;

    public AdapterFlowSignEmployeeBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
}
