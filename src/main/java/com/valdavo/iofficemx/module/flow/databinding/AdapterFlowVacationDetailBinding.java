/*
 * Holds typed references to a vacation detail row: a LinearLayout root and five text views found
 * by their ids. inflate builds the row from its layout and hands the view to bind. bind looks up
 * each child in turn and fails at the first one that is absent.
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

public final class AdapterFlowVacationDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView beginTimeView;

    @NonNull
    public final TextView dayView;

    @NonNull
    public final TextView endTimeView;

    @NonNull
    public final TextView holidayTypeView;

    @NonNull
    public final TextView outView;

    public AdapterFlowVacationDetailBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView beginTimeView, @NonNull TextView dayView,
            @NonNull TextView endTimeView, @NonNull TextView holidayTypeView,
            @NonNull TextView outView) {
        this.rootLayout = rootLayout;
        this.beginTimeView = beginTimeView;
        this.dayView = dayView;
        this.endTimeView = endTimeView;
        this.holidayTypeView = holidayTypeView;
        this.outView = outView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdapterFlowVacationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind works on the bare view; when attachToParent is true
        // the view is added afterwards, and that requires a non-null parent.
        View view = inflater.inflate(R.layout.adapter_flow_vacation_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AdapterFlowVacationDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so after a break id names the first missing
        // child; lookups run in order and stop at the first failure.
        missingId: {
            id = R.id.tv_begin_time;
            TextView beginTimeView = ViewBindings.findChildViewById(rootView, id);
            if (beginTimeView == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView dayView = ViewBindings.findChildViewById(rootView, id);
            if (dayView == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView endTimeView = ViewBindings.findChildViewById(rootView, id);
            if (endTimeView == null) {
                break missingId;
            }

            id = R.id.tv_holiday_type;
            TextView holidayTypeView = ViewBindings.findChildViewById(rootView, id);
            if (holidayTypeView == null) {
                break missingId;
            }

            id = R.id.tv_out;
            TextView outView = ViewBindings.findChildViewById(rootView, id);
            if (outView == null) {
                break missingId;
            }

            // The root cast assumes the layout's top view is a LinearLayout; any other root type
            // throws ClassCastException.
            return new AdapterFlowVacationDetailBinding((LinearLayout) rootView, beginTimeView,
                    dayView, endTimeView, holidayTypeView, outView);
        }
        // Turns the failing id into its resource name for the message, which is raised as a
        // NullPointerException rather than a lookup error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
