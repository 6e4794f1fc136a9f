/*
 * Draws one fixed month as up to six rows of seven cells, with day 1 placed in its weekday's
 * column, and maps a tap back to a day number. Colours, text size and the selected date are read
 * from the owning MonthCalendarView at each draw. Because of that, the owner only needs to
 * invalidate. Marked days are loaded from ScheduleDataManager at construction and again whenever
 * getCalendarUtilsDate is called.
 */
package com.elrolin.calendar.widget.calendar.month;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.List;

import calendardata.ScheduleDataManager;

/**
 * One month as a 6 x 7 grid of days, Sunday first. Days with schedule hints get a dot under the
 * number, extra hints a second dot colour; the selected day sits on a filled circle.
 */
public class MonthView extends View {
    private static final int ROWS = 6;

    private final MonthCalendarView owner;
    private final int year;
    private final int month;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Integer> hints;
    private List<Integer> extraHints;

    public MonthView(Context context, MonthCalendarView owner, int year, int month) {
        super(context);
        this.owner = owner;
        this.year = year;
        this.month = month;
        paint.setTextAlign(Paint.Align.CENTER);
        getCalendarUtilsDate();
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    /**
     * Reloads the marked days of this month from ScheduleDataManager; call invalidate after it.
     */
    public void getCalendarUtilsDate() {
        ScheduleDataManager manager = ScheduleDataManager.getInstance(getContext());
        hints = manager.getScheduleHints(year, month);
        extraHints = manager.getExtraHints(year, month);
    }

    private int firstWeekday() {
        Calendar c = Calendar.getInstance();
        c.set(year, month, 1);
        // DAY_OF_WEEK is 1 for Sunday, so this gives 0 (Sunday) to 6 (Saturday), which is day 1's
        // column.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.set(year, month, 1);
        // Setting day 1 first makes getActualMaximum return this month's length, for example 29
        // for February in a leap year.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private float rowHeight() {
        // Row height is 80% of a column width, the same ratio both calendars use when measuring.
        return getWidth() / 7f * 0.8f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored; height always comes from the width.
        setMeasuredDimension(width, (int) (width / 7f * 0.8f * ROWS));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = rowHeight();
        int offset = firstWeekday();
        Calendar today = Calendar.getInstance();
        boolean thisMonth = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month;
        // This is -1 when the selection is in another month, so no day matches.
        int selected = owner.getSelectedYear() == year && owner.getSelectedMonth() == month ? owner.getSelectedDay() : -1;
        paint.setTextSize(owner.getDayTextSize());
        for (int day = 1; day <= daysInMonth(); day++) {
            // Grid cell of this day. For example, in a month starting on Wednesday (offset 3), day
            // 10 is cell 12: row 1, column 5 (Friday).
            int cell = offset + day - 1;
            float cx = (cell % 7 + 0.5f) * cellW;
            float cy = (cell / 7 + 0.5f) * cellH;
            int weekday = cell % 7;
            // Colour precedence is selected, then today, then weekend, then normal. The selection
            // circle's radius is 40% of the smaller cell side.
            if (day == selected) {
                paint.setColor(owner.getSelectedCircleColor());
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, paint);
                paint.setColor(owner.getSelectedTextColor());
            } else if (thisMonth && day == today.get(Calendar.DATE)) {
                paint.setColor(owner.getTodayTextColor());
            } else if (weekday == 0 || weekday == 6) {
                paint.setColor(owner.getWeekendTextColor());
            } else {
                paint.setColor(owner.getNormalTextColor());
            }
            canvas.drawText(String.valueOf(day), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
            // When a day is in both lists, the extra-hint colour wins. The dot sits 0.32 of a row
            // below the cell centre.
            if (extraHints.contains(day) || hints.contains(day)) {
                paint.setColor(extraHints.contains(day) ? owner.getExtraHintColor() : owner.getHintCircleColor());
                canvas.drawCircle(cx, cy + cellH * 0.32f, cellH * 0.05f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Claiming ACTION_DOWN is needed to receive the ACTION_UP that follows.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int column = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / rowHeight());
            // Inverse of the draw mapping. A tap on an empty leading or trailing cell gives an
            // out-of-range day and is ignored. For example, with offset 3, a tap at row 0, column
            // 1 gives 0 + 1 - 3 + 1 = -1.
            int day = row * 7 + column - firstWeekday() + 1;
            if (day >= 1 && day <= daysInMonth()) {
                owner.onDayClicked(year, month, day);
                // Reports the handled tap as a click, so accessibility services and click
                // listeners see it.
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
