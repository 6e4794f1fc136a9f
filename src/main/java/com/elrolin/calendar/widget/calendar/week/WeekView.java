package com.elrolin.calendar.widget.calendar.week;

import android.content.Context;
import android.view.View;

/**
 * One week row of the week calendar.
 */
public class WeekView extends View {
    public WeekView(Context context) {
        super(context);
    }
}
