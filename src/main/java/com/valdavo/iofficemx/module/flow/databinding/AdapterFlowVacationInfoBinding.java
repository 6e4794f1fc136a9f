/*
 * Holds typed references to a vacation info row: a LinearLayout root and three text views for
 * holiday type, total days and used days. inflate creates the view and passes it to bind. bind
 * finds each child by id in turn and throws on the first one missing.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.module.flow.R;

public final class AdapterFlowVacationInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView holidayTypeView;

    @NonNull
    public final TextView totalDayView;

    @NonNull
    public final TextView useDayView;

    public AdapterFlowVacationInfoBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView holidayTypeView, @NonNull TextView totalDayView,
            @NonNull TextView useDayView) {
        this.rootLayout = rootLayout;
        this.holidayTypeView = holidayTypeView;
        this.totalDayView = totalDayView;
        this.useDayView = useDayView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdapterFlowVacationInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; attachment, when asked for, happens through addView, and then
        // a non-null parent is required.
        View view = inflater.inflate(R.layout.adapter_flow_vacation_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AdapterFlowVacationInfoBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the id that was not found.
        missingId: {
            id = R.id.tv_holiday_type;
            TextView holidayTypeView = ViewBindings.findChildViewById(rootView, id);
            if (holidayTypeView == null) {
                break missingId;
            }

            id = R.id.tv_total_day;
            TextView totalDayView = ViewBindings.findChildViewById(rootView, id);
            if (totalDayView == null) {
                break missingId;
            }

            id = R.id.tv_use_day;
            TextView useDayView = ViewBindings.findChildViewById(rootView, id);
            if (useDayView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; a different root type throws
            // ClassCastException here.
            return new AdapterFlowVacationInfoBinding((LinearLayout) rootView, holidayTypeView,
                    totalDayView, useDayView);
        }
        // Resolves the missing id to its resource name and reports it in a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
