// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting, not served), called members
// only: one slice per entry of the PieDataSet, with an optional hole, values inside or outside the
// slices and the entry labels in the legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the slices clockwise from the rotation angle, each sized by its share of the sum of
 * absolute values, and finds the touched slice from the same angles. Unlike the library, no centre
 * text or entry labels are ever drawn, so the centre-text flag and the entry label size are only
 * stored.
 */
public class PieChart extends Chart<PieData> {
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private float entryLabelTextSize = 13f;
    private Typeface entryLabelTypeface;
    private RectF circle;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    /** Radius of the hole in percent of the pie's radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    /** Angle of the first slice's start, in degrees clockwise from 3 o'clock. */
    public float getRotationAngle() {
        return rotationAngle;
    }

    /**
     * The library normalises the angle into 0..360, but this stub stores it as given.
     */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public void setEntryLabelTextSize(float size) {
        this.entryLabelTextSize = size;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        this.entryLabelTypeface = typeface;
    }

    private PieDataSet dataSet() {
        return mData.getDataSetByIndex(0);
    }

    private float total() {
        float total = 0f;
        for (int i = 0; i < dataSet().getEntryCount(); i++) {
            total += Math.abs(dataSet().getEntryForIndex(i).getValue());
        }
        return total;
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        PieDataSet set = dataSet();
        float radius = Math.min(content.width(), content.height()) / 2 * 0.8f;
        circle = new RectF(content.centerX() - radius, content.centerY() - radius, content.centerX() + radius, content.centerY() + radius);
        float total = total();
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(entryLabelTypeface);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = total == 0 ? 0 : Math.abs(e.getValue()) / total * 360f * phaseY;
            paint.setColor(set.getColor(i));
            canvas.drawArc(circle, angle, Math.max(0, sweep - set.getSliceSpace()), true, paint);
            double mid = Math.toRadians(angle + sweep / 2);
            float labelR = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE ? radius * 1.12f : radius * 0.75f;
            paint.setColor(set.getValueTextColor());
            paint.setTextSize(sp(set.getValueTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            String value = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(e.getValue()) : String.valueOf(e.getValue());
            canvas.drawText(value, circle.centerX() + (float) Math.cos(mid) * labelR, circle.centerY() + (float) Math.sin(mid) * labelR, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(circle.centerX(), circle.centerY(), radius * transparentCircleRadius / 100f, paint);
            paint.setAlpha(255);
            canvas.drawCircle(circle.centerX(), circle.centerY(), radius * holeRadius / 100f, paint);
        }
        paint.setTypeface(null);
    }

    @Override
    protected List<String> legendLabels() {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < dataSet().getEntryCount(); i++) {
            labels.add(dataSet().getEntryForIndex(i).getLabel());
        }
        return labels;
    }

    @Override
    protected List<Integer> legendColors() {
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < dataSet().getEntryCount(); i++) {
            colors.add(dataSet().getColor(i));
        }
        return colors;
    }

    /** The slice under the point, by its angle around the centre. */
    @Override
    protected Object[] entryAt(float x, float y) {
        if (circle == null) {
            return null;
        }
        float dx = x - circle.centerX();
        float dy = y - circle.centerY();
        float r = circle.width() / 2;
        if (dx * dx + dy * dy > r * r || (drawHole && dx * dx + dy * dy < Math.pow(r * holeRadius / 100f, 2))) {
            return null;
        }
        float touch = (float) Math.toDegrees(Math.atan2(dy, dx));
        float rel = ((touch - rotationAngle) % 360 + 360) % 360;
        float total = total();
        float start = 0f;
        for (int i = 0; i < dataSet().getEntryCount(); i++) {
            PieEntry e = dataSet().getEntryForIndex(i);
            float sweep = total == 0 ? 0 : Math.abs(e.getValue()) / total * 360f;
            if (rel >= start && rel < start + sweep) {
                return new Object[]{e, 0};
            }
            start += sweep;
        }
        return null;
    }
}
