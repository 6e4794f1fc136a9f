package com.elrolin.calendar.widget.calendar.week;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

/**
 * Week calendar of the schedule layout. The layout shows the month calendar only, so this pager
 * holds no week pages.
 */
public class WeekCalendarView extends ViewPager {
    private final SparseArray<WeekView> weekViews = new SparseArray<>();

    public WeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initAttrs(Context context, AttributeSet attrs, HashMap<Integer, Object> overrides) {
    }

    public SparseArray<WeekView> getWeekViews() {
        return weekViews;
    }
}
