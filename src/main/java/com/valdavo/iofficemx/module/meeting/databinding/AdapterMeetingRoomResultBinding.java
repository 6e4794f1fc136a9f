package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundTextView;
import com.valdavo.iofficemx.module.meeting.bean.RoomBookingBean;

import listener.RoomActionListener;

/**
 * A room booking result row with a primary and a secondary button. Its two variables, the booking
 * and clickHandler, are set independently.
 */
public abstract class AdapterMeetingRoomResultBinding extends ViewDataBinding {
    @NonNull
    public final RoundTextView primaryButton;
    @NonNull
    public final RoundTextView secondaryButton;

    /**
     * Typed RoomActionListener and held separately from the booking. Changing one does not reset
     * the other.
     */
    @Bindable
    public RoomActionListener clickHandler;
    @Bindable
    public RoomBookingBean roomBooking;

    public AdapterMeetingRoomResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundTextView primaryButton, RoundTextView secondaryButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
