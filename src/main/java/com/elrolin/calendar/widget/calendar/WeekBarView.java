/*
 * Draws one row of labels, read from a string array resource, each centred in an equal-width
 * column. The paint's text size sets the view's height. The setters change size or colour and
 * request a redraw.
 */
package com.elrolin.calendar.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.elrolin.calendar.library.R;

/**
 * The row of weekday names above the month grid, Sunday first.
 */
public class WeekBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] weekdays;

    public WeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#666666"));
        // 12sp is converted to pixels with scaledDensity, so the user's font-scale setting
        // applies.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Nothing is drawn until this has run, because onDraw returns early while weekdays is null.
     * attrs is not read.
     */
    public void initAttrs(Context context, AttributeSet attrs) {
        weekdays = context.getResources().getStringArray(R.array.calendar_week);
    }

    public void setTextSize(float size) {
        paint.setTextSize(size);
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 2.2 times the text size. For example, 12sp at scaledDensity 3 gives 36px text
        // and a height of 79px. Width is taken straight from the spec.
        int height = (int) (paint.getTextSize() * 2.2f);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (weekdays == null) {
            return;
        }
        // There are always seven columns, whatever the array's length.
        float cell = getWidth() / 7f;
        // This baseline centres the glyphs vertically. ascent is negative, so subtracting half of
        // (descent + ascent) moves the baseline below the midline.
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < weekdays.length; i++) {
            canvas.drawText(weekdays[i], (i + 0.5f) * cell, y, paint);
        }
    }
}
