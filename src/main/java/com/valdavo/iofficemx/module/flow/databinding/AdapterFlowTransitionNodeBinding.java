/*
 * Declares a binding base that holds one TransitionNode in the bindable mNode field. It adds no
 * views and passes its constructor arguments unchanged to ViewDataBinding.
 */
package com.valdavo.iofficemx.module.flow.databinding;

public abstract class AdapterFlowTransitionNodeBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @androidx.databinding.Bindable
    public com.valdavo.iofficemx.module.flow.bean.TransitionNode mNode;

    public AdapterFlowTransitionNodeBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
}
