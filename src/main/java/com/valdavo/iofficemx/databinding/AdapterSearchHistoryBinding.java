/*
 * Base binding for a search-history row holding one bindable keyword string, which
 * AdapterSearchHistoryBindingImpl sets and displays.
 */
package com.valdavo.iofficemx.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterSearchHistoryBinding extends ViewDataBinding {

    @Bindable
    public String mKeyword;

    public AdapterSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
