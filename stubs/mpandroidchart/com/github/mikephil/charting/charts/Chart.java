// Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting, not served), called members
// only: holds the data and its legend/description, draws the "no data" text or the data (the
// subclasses draw bars, lines or slices), animates in, and reports a tapped value to the
// listener (the in-tree app.chart.listener.OnChartValueSelectedListener). No dragging, zooming
// or rotating: those settings are kept only.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.chart.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private final float[] extraOffsets = new float[4];
    private OnChartValueSelectedListener listener;
    /** Share of each value drawn, raised from 0 to 1 by the animations. */
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    /** Redraws the chart from its data as it is now. */
    public void notifyDataSetChanged() {
        // Only redraws; the library's notifyDataSetChanged recalculates ranges and offsets and
        // leaves the redraw to a later invalidate().
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        this.noDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTap;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTap = enabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        // Stored as given; the library clamps the coefficient to between 0 and 0.999.
        this.dragDecelerationFrictionCoef = coef;
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks the given values as picked (null clears); this stand-in draws no pick marker. */
    public void highlightValues(Highlight[] highs) {
        invalidate();
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, null, true);
    }

    public void animateY(int durationMillis) {
        animate(durationMillis, null, false);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animate(durationMillis, easing, false);
    }

    private void animate(int durationMillis, Easing.EasingFunction easing, boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        // Without an easing the ValueAnimator's default accelerate-decelerate curve is used,
        // whereas the library's animateX and animateY without an easing run linearly.
        if (easing != null) {
            animator.setInterpolator(easing);
        }
        animator.addUpdateListener(a -> {
            if (x) {
                phaseX = (float) a.getAnimatedValue();
            } else {
                phaseY = (float) a.getAnimatedValue();
            }
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected float sp(float value) {
        return value * getResources().getDisplayMetrics().scaledDensity;
    }

    protected boolean hasData() {
        if (mData == null) {
            return false;
        }
        for (Object set : mData.getDataSets()) {
            if (((com.github.mikephil.charting.interfaces.datasets.IDataSet<?>) set).getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(sp(12));
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float legendHeight = legend.isEnabled() ? sp(legend.getTextSize()) + dp(legend.getYEntrySpace() + 8) : 0f;
        boolean legendTop = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        RectF content = new RectF(
                getPaddingLeft() + dp(extraOffsets[0]),
                getPaddingTop() + dp(extraOffsets[1]) + (legendTop ? legendHeight : 0),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]),
                getHeight() - getPaddingBottom() - dp(extraOffsets[3]) - (legendTop ? 0 : legendHeight));
        // The description is never drawn here; the library draws its text in the lower right
        // corner by default.
        drawData(canvas, content);
        if (legend.isEnabled()) {
            drawLegend(canvas, legendTop ? getPaddingTop() + dp(extraOffsets[1]) : content.bottom);
        }
    }

    private void drawLegend(Canvas canvas, float top) {
        List<String> labels = legendLabels();
        List<Integer> colors = legendColors();
        float textSize = sp(legend.getTextSize());
        float form = dp(legend.getFormSize());
        float x = getPaddingLeft() + dp(extraOffsets[0]);
        float y = top + dp(4) + textSize;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < labels.size(); i++) {
            paint.setColor(colors.get(i % Math.max(1, colors.size())));
            canvas.drawRect(x, y - form, x + form, y, paint);
            x += form + dp(4);
            paint.setColor(Color.DKGRAY);
            String label = labels.get(i) == null ? "" : labels.get(i);
            canvas.drawText(label, x, y, paint);
            x += paint.measureText(label) + dp(legend.getXEntrySpace());
        }
    }

    /** Labels of the legend, one per colour of legendColors(). */
    protected abstract List<String> legendLabels();

    protected abstract List<Integer> legendColors();

    /** Draws the data sets inside {@code content}. */
    protected abstract void drawData(Canvas canvas, RectF content);

    /** The entry under the point and its data set's index, or null. */
    protected abstract Object[] entryAt(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        // Fires on every ACTION_UP, also at the end of a drag, and tapping the same value picks it
        // again; the library reacts to single taps only and clears the pick with onNothingSelected
        // when the same value is tapped again.
        if (event.getAction() == MotionEvent.ACTION_UP && highlightPerTap && hasData()) {
            Object[] hit = entryAt(event.getX(), event.getY());
            if (hit == null) {
                highlightValues(null);
                if (listener != null) {
                    listener.onNothingSelected();
                }
            } else {
                Entry entry = (Entry) hit[0];
                Highlight highlight = new Highlight(entry.getX(), entry.getY(), (Integer) hit[1]);
                highlightValues(new Highlight[]{highlight});
                if (listener != null) {
                    listener.onValueSelected(entry, highlight);
                }
            }
        }
        return true;
    }
}
