/*
 * Maps CalendarDay values to integer positions and back, and reports how many positions exist.
 */
package app.calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface CalendarDayAdapter {

    int getPosition(CalendarDay day);

    int getCount();

    CalendarDay getItem(int position);
}
