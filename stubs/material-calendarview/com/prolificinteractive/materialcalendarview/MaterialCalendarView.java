// Stand-in for material-calendarview 1.4.3 (its published jar is support-library era): only the members the meeting code calls.
// A platform CalendarView does the picking; decorators are kept but not drawn.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MaterialCalendarView extends FrameLayout {
    private final CalendarView calendar;
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private CalendarDay selectedDate;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendar = new CalendarView(context);
        addView(calendar);
        calendar.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month, dayOfMonth);
            CalendarDay day = CalendarDay.from(c.getTime());
            boolean newMonth = selectedDate == null || selectedDate.getYear() != year || selectedDate.getMonth() != month;
            selectedDate = day;
            if (newMonth && monthListener != null) {
                monthListener.onMonthChanged(this, day);
            }
            if (dateListener != null) {
                dateListener.onDateSelected(this, day, true);
            }
        });
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(Date date) {
        selectedDate = CalendarDay.from(date);
        calendar.setDate(date.getTime());
    }

    /**
     * The platform CalendarView's setDate also marks that day as chosen, while the library's
     * setCurrentDate only moves the shown month.
     */
    public void setCurrentDate(Date date) {
        calendar.setDate(date.getTime());
    }

    /**
     * Empty here; the library sets its day tiles to this height.
     */
    public void setTileHeightDp(int height) {
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    public void addDecorator(DayViewDecorator decorator) {
        // Decorators are only stored and never drawn, unlike the library, which applies each one
        // to the days it matches.
        decorators.add(decorator);
    }

    public void removeDecorators() {
        decorators.clear();
    }

    public static final int SHOW_OTHER_MONTHS = 1;
    public static final int SHOW_OUT_OF_RANGE = 2;
    public static final int SHOW_DECORATED_DISABLED = 4;

    public static boolean showOtherMonths(int showOtherDates) {
        return (showOtherDates & SHOW_OTHER_MONTHS) != 0;
    }

    public static boolean showOutOfRange(int showOtherDates) {
        return (showOtherDates & SHOW_OUT_OF_RANGE) != 0;
    }

    public static boolean showDecoratedDisabled(int showOtherDates) {
        return (showOtherDates & SHOW_DECORATED_DISABLED) != 0;
    }
}
