/*
 * A vertical container that finds three child views by id after inflation. It forwards the
 * listener and date selection to the month calendar only. Before onFinishInflate, or when an id is
 * absent from the inflated layout, the getters return null and the forwarding methods have no
 * calendar to call.
 */
package com.elrolin.calendar.widget.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.elrolin.calendar.library.R;
import com.elrolin.calendar.widget.calendar.month.MonthCalendarView;
import com.elrolin.calendar.widget.calendar.week.WeekCalendarView;

import calendardata.CalendarSelectListener;

/**
 * Month calendar above the day's list.
 */
public class ScheduleLayout extends LinearLayout {
    private MonthCalendarView monthCalendar;
    private WeekCalendarView weekCalendar;
    private ScheduleRecyclerView recyclerView;

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only once inflation completes, so the lookups happen here rather than
        // in the constructor.
        monthCalendar = findViewById(R.id.mcvCalendar);
        weekCalendar = findViewById(R.id.wcvCalendar);
        recyclerView = findViewById(R.id.rvScheduleList);
    }

    /**
     * Only the month calendar receives the listener; the week calendar gets none.
     */
    public void setOnCalendarClickListener(CalendarSelectListener listener) {
        monthCalendar.setOnCalendarClickListener(listener);
    }

    public MonthCalendarView getMonthCalendar() {
        return monthCalendar;
    }

    public WeekCalendarView getWeekCalendar() {
        return weekCalendar;
    }

    public ScheduleRecyclerView getSchedulerRecyclerView() {
        return recyclerView;
    }

    public void selectDate(int year, int month, int day) {
        monthCalendar.selectDate(year, month, day);
    }
}
