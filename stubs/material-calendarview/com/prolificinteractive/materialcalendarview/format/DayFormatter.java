// Stand-in for material-calendarview 1.4.3 (its published jar is support-library era): only the members the meeting code calls.
// A platform CalendarView does the picking; decorators are kept but not drawn.
package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface DayFormatter {
    DayFormatter DEFAULT = day -> String.valueOf(day.getDay());

    String format(CalendarDay day);
}
