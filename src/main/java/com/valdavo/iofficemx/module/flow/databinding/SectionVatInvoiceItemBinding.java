/*
 * Declares the bindable ListState item and four text views of a VAT invoice row. The Impl subclass
 * fills only the name and amount views from the item; the edit and delete views receive no data.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.flow.ListState;

public abstract class SectionVatInvoiceItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    public ListState item;

    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvAmount;

    public SectionVatInvoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDelete, TextView tvEdit, TextView tvName, TextView tvAmount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvName = tvName;
        this.tvAmount = tvAmount;
    }
}
