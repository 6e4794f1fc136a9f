// Stand-in for material-calendarview 1.4.3 (its published jar is support-library era): only the members the meeting code calls.
// A platform CalendarView does the picking; decorators are kept but not drawn.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

public class BetterViewPager extends ViewPager {
    public BetterViewPager(Context context) {
        super(context);
    }
}
