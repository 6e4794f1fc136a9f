/*
 * Declares the add button, separator and header text view, plus a bound header string, for a
 * participants section header. SectionTopicDetalParticipantsHeaderBindingImpl copies the string
 * into headerView on each binding pass.
 */
package com.valdavo.iofficemx.module.topic.databinding;

import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundTextView;

public abstract class SectionTopicDetalParticipantsHeaderBinding extends ViewDataBinding {

    @NonNull
    public final RoundTextView addButton;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView headerView;

    /**
     * Set via setHeaderText or BR.headerText; null clears the header text.
     */
    @Bindable
    public String mHeaderText;

    /**
     * Stores the views the subclass resolved; only headerView receives bound data.
     */
    public SectionTopicDetalParticipantsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundTextView addButton, View separator, TextView headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.separator = separator;
        this.headerView = headerView;
    }

    @Nullable
    public String getHeaderText() {
        return mHeaderText;
    }
}
