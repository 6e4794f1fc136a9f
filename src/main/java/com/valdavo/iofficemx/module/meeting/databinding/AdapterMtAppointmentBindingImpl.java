/*
 * Fills an appointment row's four text views from one MeetingAppointment. setAppointment stores
 * the object, sets dirty bit 0x1 and requests a rebind. executeBindings then reads the
 * appointment's four text getters and writes them all in one pass whenever bit 0x1 or the
 * full-invalidation bit 0x2 is set. A null appointment clears all four texts.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.meeting.MeetingAppointment;
import cn.rongcloud.sealmeeting.BR;

public class AdapterMtAppointmentBindingImpl extends AdapterMtAppointmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView detailText;

    public AdapterMtAppointmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the date text, 2 the time text, 3 the detail text
        // and 4 the subtitle text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AdapterMtAppointmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes all texts even before an appointment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed; 0x2 alone passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the appointment id is recognised; any other id returns false and changes nothing.
        if (BR.appointment == variableId) {
            setAppointment((MeetingAppointment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppointment(@Nullable MeetingAppointment Appointment) {
        this.appointment = Appointment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appointment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock, so a setAppointment call made during
            // this pass schedules a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MeetingAppointment appointment = this.appointment;
        java.lang.String appointmentTimeText = null;
        java.lang.String appointmentSubject = null;
        java.lang.String appointmentRoomName = null;
        java.lang.String appointmentStatusText = null;

        // Mask 0x3 covers both the appointment bit 0x1 and the full-invalidation bit 0x2. Since no
        // other bits exist, every pass with a flag set rewrites all four texts.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appointment != null) {
                    // read appointment.timeText
                    appointmentTimeText = appointment.getTimeText();
                    // read appointment.subject
                    appointmentSubject = appointment.getSubject();
                    // read appointment.roomName
                    appointmentRoomName = appointment.getRoomName();
                    // read appointment.statusText
                    appointmentStatusText = appointment.getStatusText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Mapping as written: the room name goes to detailText, the status text to
            // subtitleText, the subject to dateText and the time text to timeText.
            TextViewBindingAdapter.setText(this.detailText, appointmentRoomName);
            TextViewBindingAdapter.setText(this.subtitleText, appointmentStatusText);
            TextViewBindingAdapter.setText(this.dateText, appointmentSubject);
            TextViewBindingAdapter.setText(this.timeText, appointmentTimeText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appointment
        flag 1 (0x2L): null
    flag mapping end*/
}
