/*
 * Declares a binding base that holds one FileTextEntry in the bindable mItem field and exposes
 * iconView, an ImageView passed in by the subclass constructor. All binding logic lives in
 * AdapterFlowTaskRemarkHistoryItemBindingImpl.
 */
package com.valdavo.iofficemx.module.flow.databinding;

public abstract class AdapterFlowTaskRemarkHistoryItemBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @androidx.databinding.Bindable
    public app.flow.FileTextEntry mItem;
    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageView iconView;

    public AdapterFlowTaskRemarkHistoryItemBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView iconView
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );

        this.iconView = iconView;
    }
}
