package com.almetix.iapprevision;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

class DashedGuideView extends View {
    /**
     * Replaced in init by the context's display metrics; only density is read.
     */
    public DisplayMetrics metrics = new DisplayMetrics();
    public DashedGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public DashedGuideView(Context context) {
        super(context);
        init(context);
    }
    @SuppressLint("NewApi")
    public final void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    @SuppressLint("NewApi")
    public final void drawGuides(Canvas canvas) {
        int left;
        int top = 0;
        int right;
        canvas.drawColor(Color.parseColor("#FFEFD5"));// Light orange back

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE); // Set the fill style to stroke
        paint.setColor(Color.GRAY);

        paint.setPathEffect(new DashPathEffect(new float[] { 5, 5 }, 0)); // Dashed line

        left = (int) (15 * metrics.density); // Left inset of 15
        // 75 dp in pixels; it is both the first line's y and the step between lines.
        top = (int)(metrics.density * 75);// Line spacing
        right = (int) (15 * metrics.density); // Right inset of 15

        for (int i = top; i <= getHeight(); i = i +top)
        {
            // Draws a line only when a full spacing remains below it: spacing 150 and height 500
            // draws at 150 and 300, then 450 leaves 50 and stops.
            if (getHeight() - i < top)
                break;

            Path path = new Path();
            path.moveTo(left, i);
            path.lineTo(getWidth() - right, i);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawGuides(canvas);
    }
}
