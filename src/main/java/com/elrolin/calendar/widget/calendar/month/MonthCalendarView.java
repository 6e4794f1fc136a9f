/*
 * A horizontal pager of 1200 month pages, with the centre page fixed to the month current at
 * construction. A page's year and month come from adding its offset from the centre to that base
 * month. This view holds the selected date and the drawing settings, and each MonthView reads them
 * back at draw time. Swiping, selectDate, a day tap and window attachment all end in select().
 * select() stores the date, invalidates every live page and reports onDateChanged to the listener.
 * initAttrs layers an override map over XML attributes over the built-in defaults.
 */
package com.elrolin.calendar.widget.calendar.month;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elrolin.calendar.library.R;

import java.util.Calendar;
import java.util.HashMap;

import calendardata.CalendarSelectListener;

/**
 * Pages of MonthView, one month a page; the page in the middle of the range is the current month.
 * Keeps the selected day and tells the listener when a day is clicked or the selection changes.
 */
public class MonthCalendarView extends ViewPager {
    /**
     * 1200 pages give 600 months, which is 50 years, on either side of the start month.
     */
    private static final int PAGES = 1200;
    private static final int CENTER = PAGES / 2;

    private final SparseArray<MonthView> monthViews = new SparseArray<>();
    /**
     * Year and month of the centre page, fixed at construction. Months are zero-based as in
     * java.util.Calendar, so 0 is January.
     */
    private final int baseYear;
    private final int baseMonth;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private CalendarSelectListener listener;

    private int normalTextColor = Color.parseColor("#333333");
    private int todayTextColor = Color.parseColor("#1E88E5");
    private int weekendTextColor = Color.parseColor("#999999");
    private int selectedCircleColor = Color.parseColor("#1E88E5");
    private int selectedTextColor = Color.WHITE;
    private int hintCircleColor = Color.parseColor("#1E88E5");
    private int extraHintColor = Color.parseColor("#E53935");
    private float dayTextSize;

    public MonthCalendarView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        baseYear = today.get(Calendar.YEAR);
        baseMonth = today.get(Calendar.MONTH);
        selectedYear = baseYear;
        selectedMonth = baseMonth;
        selectedDay = today.get(Calendar.DATE);
        dayTextSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        setAdapter(new MonthAdapter());
        // This jumps to the centre page without animation before the page listener is added, so no
        // onPageSelected fires for it. onAttachedToWindow makes the first selection instead.
        setCurrentItem(CENTER, false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Months counted from January of baseYear. floorDiv and floorMod keep negative
                // counts right. For example, with baseMonth 1 (February) and position 597: months
                // is -2, year is baseYear - 1, and month is 10 (November).
                int months = baseMonth + position - CENTER;
                int year = baseYear + Math.floorDiv(months, 12);
                int month = Math.floorMod(months, 12);
                Calendar c = Calendar.getInstance();
                c.set(year, month, 1);
                // The selected day number carries over to the new month, clamped to that month's
                // length. For example, the 31st becomes the 30th in a 30-day month.
                select(year, month, Math.min(selectedDay, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
            }
        });
    }

    /**
     * Reads the MonthCalendarView style attributes; values in overrides (keyed by styleable index)
     * win over the XML ones.
     */
    public void initAttrs(Context context, AttributeSet attrs, HashMap<Integer, Object> overrides) {
        // Only five colours and the text size are read here. The selected-text and extra-hint
        // colours keep their defaults. Existing pages pick up new values at their next draw.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MonthCalendarView);
        normalTextColor = color(array, overrides, R.styleable.MonthCalendarView_month_normal_text_color, normalTextColor);
        todayTextColor = color(array, overrides, R.styleable.MonthCalendarView_month_today_text_color, todayTextColor);
        weekendTextColor = color(array, overrides, R.styleable.MonthCalendarView_month_weenken_text_color, weekendTextColor);
        selectedCircleColor = color(array, overrides, R.styleable.MonthCalendarView_month_selected_circle_color, selectedCircleColor);
        hintCircleColor = color(array, overrides, R.styleable.MonthCalendarView_month_hint_circle_color, hintCircleColor);
        // A size override counts only if it is a Float in pixels. getDimension also returns
        // pixels.
        Object size = overrides.get(R.styleable.MonthCalendarView_month_day_text_size);
        dayTextSize = size instanceof Float ? (Float) size
                : array.getDimension(R.styleable.MonthCalendarView_month_day_text_size, dayTextSize);
        array.recycle();
    }

    /**
     * An override of any type other than Integer is ignored. In that case the XML colour is used,
     * or the current field value if the attribute is absent.
     */
    private static int color(TypedArray array, HashMap<Integer, Object> overrides, int index, int fallback) {
        Object value = overrides.get(index);
        return value instanceof Integer ? (Integer) value : array.getColor(index, fallback);
    }

    public void setOnCalendarClickListener(CalendarSelectListener listener) {
        this.listener = listener;
    }

    /** The first shown page selects its day as a later page does, so that a screen loads the month it opens on. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted so that it runs after attachment finishes. It sends the current selection to the
        // listener and redraws the live pages.
        post(() -> select(selectedYear, selectedMonth, selectedDay));
    }

    /**
     * Live pages keyed by pager position. An entry is added in instantiateItem and removed in
     * destroyItem.
     */
    public SparseArray<MonthView> getMonthViews() {
        return monthViews;
    }

    public void setTodayToView() {
        Calendar today = Calendar.getInstance();
        selectDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE));
    }

    public void selectDate(int year, int month, int day) {
        // Pager position of the target month. For example, with baseMonth 5 (June), year baseYear
        // + 1 and month 0: 600 + 12 + 0 - 5 = 607.
        int position = CENTER + (year - baseYear) * 12 + month - baseMonth;
        // Stored before the page change, so that onPageSelected clamps and selects this day rather
        // than the previous one.
        selectedDay = day;
        if (position != getCurrentItem()) {
            // onPageSelected selects the day in the new month
            setCurrentItem(position, false);
        } else {
            // The page is unchanged, so no onPageSelected will fire; the date is selected
            // directly.
            select(year, month, day);
        }
    }

    /**
     * A tap calls select first, which reports onDateChanged, and then reports onDateClicked. The
     * listener receives both calls for one tap.
     */
    void onDayClicked(int year, int month, int day) {
        select(year, month, day);
        if (listener != null) {
            listener.onDateClicked(year, month, day);
        }
    }

    /**
     * Every live page is redrawn, not only the current one, so a neighbouring page drops its old
     * selection circle.
     */
    private void select(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        for (int i = 0; i < monthViews.size(); i++) {
            monthViews.valueAt(i).invalidate();
        }
        if (listener != null) {
            listener.onDateChanged(year, month, day);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Forces the height to six rows, each 0.8 of a seventh of the width, matching MonthView.
        // For example, width 700 gives 100px columns, 80px rows and a height of 480px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (width / 7f * 0.8f * 6), MeasureSpec.EXACTLY));
    }

    int getSelectedYear() { return selectedYear; }
    int getSelectedMonth() { return selectedMonth; }
    int getSelectedDay() { return selectedDay; }
    int getNormalTextColor() { return normalTextColor; }
    int getTodayTextColor() { return todayTextColor; }
    int getWeekendTextColor() { return weekendTextColor; }
    int getSelectedCircleColor() { return selectedCircleColor; }
    int getSelectedTextColor() { return selectedTextColor; }
    int getHintCircleColor() { return hintCircleColor; }
    int getExtraHintColor() { return extraHintColor; }
    float getDayTextSize() { return dayTextSize; }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return PAGES;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Uses the same offset arithmetic as onPageSelected. Each page gets its year and month
            // once and never changes them. Registering the page in monthViews lets select() redraw
            // it.
            int months = baseMonth + position - CENTER;
            MonthView view = new MonthView(getContext(), MonthCalendarView.this,
                    baseYear + Math.floorDiv(months, 12), Math.floorMod(months, 12));
            container.addView(view);
            monthViews.put(position, view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            // Keeps monthViews limited to the pages the pager currently holds.
            monthViews.remove(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
