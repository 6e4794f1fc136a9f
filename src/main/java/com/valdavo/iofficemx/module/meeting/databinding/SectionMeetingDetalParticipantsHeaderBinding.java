/*
 * Holds the add button, separator and title view of a participants header, plus the header text
 * bound to them under the headerText property. The constructor passes the binding component, root
 * and local field count to ViewDataBinding, then stores the given views.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundTextView;

public abstract class SectionMeetingDetalParticipantsHeaderBinding extends ViewDataBinding {
    @NonNull
    public final RoundTextView addButton;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView titleView;
    @Bindable
    public String mHeaderText;

    public SectionMeetingDetalParticipantsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundTextView addButton, View separator, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.separator = separator;
        this.titleView = titleView;
    }
}
