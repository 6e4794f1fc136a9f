/*
 * Declares only the bindable SummaryItems. It holds no view references, so a subclass finds and
 * keeps its own views.
 */
package com.valdavo.iofficemx.module.attendance.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.attendance.model.SummaryItems;

public abstract class SectionSummaryItemBinding extends ViewDataBinding {
    @Bindable
    public SummaryItems summaryItems;

    public SectionSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
