/*
 * Declares the bindable DealPeopleJsonBean item and the separator view of a rollback deal-people
 * row. The Impl subclass passes the separator in and sets item through setItem.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.flow.network.bean.DealPeopleJsonBean;

public abstract class SectionFlowRollbackDealPeopleBinding extends ViewDataBinding {

    // variables
    @Bindable
    public DealPeopleJsonBean item;

    @NonNull
    public final View separator;

    public SectionFlowRollbackDealPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View separator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separator = separator;
    }
}
